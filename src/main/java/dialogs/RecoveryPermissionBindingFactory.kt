package dialogs

import android.view.LayoutInflater
import android.view.ViewGroup
import bindings.RecoveryPermissionBinding

/**
 * The inflater RecoveryPermissionDialog hands to its base class.
 */
object RecoveryPermissionBindingFactory {
    val FACTORY: (LayoutInflater, ViewGroup?, Boolean) -> RecoveryPermissionBinding = RecoveryPermissionBinding::inflate
}
