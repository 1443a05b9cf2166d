/*
 * Click listener that dismisses the dialog and then runs the callback. Both index branches do the
 * same work. If dismiss throws, the callback is skipped, and any exception is printed rather than
 * rethrown.
 */
package app.settings

import android.app.Dialog
import android.view.View

class DialogActionClickListener(val dialog: Dialog, val callback: () -> Unit, val index: Int) : View.OnClickListener{
    override fun onClick(v: View?) {
        when(index){
            0 -> {
                try {
                    dialog.dismiss()
                    callback()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            else -> {
                try {
                    dialog.dismiss()
                    callback()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

}
