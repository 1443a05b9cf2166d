/*
 * Exposes HowToUseFragmentBinding::inflate as a lazily created function value taking an inflater,
 * an optional container and an attachToRoot flag.
 */
package app.ui.dialogs

import android.view.LayoutInflater
import android.view.ViewGroup
import app.bindings.HowToUseFragmentBinding

@Suppress("unused", "PrivatePropertyName", "LocalVariableName")
class HowToUseFragmentBindingFactory {

    companion object {
        val FACTORY: (LayoutInflater, ViewGroup?, Boolean) -> HowToUseFragmentBinding by lazy {
            HowToUseFragmentBinding::inflate
        }
    }

}
