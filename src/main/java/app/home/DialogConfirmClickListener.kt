/*
 * Click listener that invokes a success callback and then dismisses the given dialog; every kind
 * value takes the same steps, and exceptions are printed instead of propagating.
 */
package app.home

import android.view.View
import app.dialog.AlertDialogHolder

class DialogConfirmClickListener(
    private val onSuccess: () -> Unit,
    private val dialog: AlertDialogHolder,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0, 1, 2 -> {
                try {
                    // If onSuccess throws, dismiss is skipped and the dialog stays open, since
                    // both calls share one try.
                    onSuccess.invoke()
                    dialog.dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            else -> {
                try {
                    onSuccess.invoke()
                    dialog.dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
