/*
 * Click listener for HowToUseDialog whose mode picks the action: mode 0 hides the clicked view
 * through AppHelpers and then dismisses, and any other mode only dismisses.
 */
package app.ui.dialogs

import android.view.View
import app.bindings.HowToUseFragmentBinding
import app.utils.AppHelpers
import com.google.android.material.button.MaterialButton
import com.syneza.statussaver.ui.fragments.dialogs.HowToUseDialog

class HowToUseDialogClickListener constructor(val dialog: HowToUseDialog, val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> run {
                // v!! throws if the click arrives with a null view.
                val button: View = v!!
                AppHelpers.hideViewDelayedLong(button)
                try {
                    // Exceptions from dismiss are printed and swallowed, so a failing dismiss does
                    // not propagate out of onClick.
                    dialog.dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            else -> {
                try {
                    dialog.dismiss()
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
