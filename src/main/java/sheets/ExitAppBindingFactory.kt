package sheets

import android.view.LayoutInflater
import android.view.ViewGroup
import bindings.ExitAppBinding

/**
 * The inflater ExitAppBottomSheet hands to its base class.
 */
object ExitAppBindingFactory {
    val FACTORY: (LayoutInflater, ViewGroup?, Boolean) -> ExitAppBinding = ExitAppBinding::inflate
}
