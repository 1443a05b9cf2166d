/*
 * Click listener that calls hideViewDelayedLong on the binding's icon and then dismisses the
 * dialog; every kind value runs these same two steps.
 */
package app.home

import android.view.View
import app.bindings.ContentBinding2
import app.dialog.AlertDialogHolder
import app.utils.hideViewDelayedLong

class DialogDismissClickListener(
    private val binding: ContentBinding2,
    private val dialog: AlertDialogHolder,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0, 1, 2, 3, 4 -> {
                // The icon is hidden outside the try, so this runs even when dismiss then throws;
                // an exception from dismiss is only printed, not rethrown.
                binding.icon.hideViewDelayedLong()
                try {
                    dialog.dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            else -> {
                binding.icon.hideViewDelayedLong()
                try {
                    dialog.dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
