package sheets

import android.view.LayoutInflater
import android.view.ViewGroup
import app.bindings.RadioSelectorBinding

/**
 * The inflater SelectThemBottomSheet hands to its base class.
 */
object RadioSelectorBindingFactory {
    val FACTORY: (LayoutInflater, ViewGroup?, Boolean) -> RadioSelectorBinding = RadioSelectorBinding::inflate
}
