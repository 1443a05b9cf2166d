/*
 * Exposes DialogPermissionBinding::inflate as a lazily created function value taking an inflater,
 * an optional container and an attachToRoot flag.
 */
package app.ui.dialogs

import android.view.LayoutInflater
import android.view.ViewGroup
import app.bindings.DialogPermissionBinding

@Suppress("PrivatePropertyName", "LocalVariableName", "unused")
class DialogPermissionBindingFactory {

    companion object {
        val FACTORY: (LayoutInflater, ViewGroup?, Boolean) -> DialogPermissionBinding by lazy {
            DialogPermissionBinding::inflate
        }
    }

}
