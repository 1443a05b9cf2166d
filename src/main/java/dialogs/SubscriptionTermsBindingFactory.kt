package dialogs

import android.view.LayoutInflater
import android.view.ViewGroup
import bindings.SubscriptionTermsBinding

/**
 * The inflater SubscriptionTermsDialog hands to its base class.
 */
object SubscriptionTermsBindingFactory {
    val FACTORY: (LayoutInflater, ViewGroup?, Boolean) -> SubscriptionTermsBinding = SubscriptionTermsBinding::inflate
}
