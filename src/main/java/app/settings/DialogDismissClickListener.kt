/*
 * Click listener that only dismisses the given dialog. Any exception is printed instead of
 * propagating to the click dispatch, and the two index branches behave identically.
 */
package app.settings

import android.app.Dialog
import android.view.View

class DialogDismissClickListener(val dialog: Dialog, val index: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(index){
            0 -> {
                try {
                    dialog.dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            else -> {
                try {
                    dialog.dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

}
