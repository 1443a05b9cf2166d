/*
 * Click handler that hides the delete button, reports success to the callback, then dismisses the
 * dialog.
 */
package app.gallery.coroutines

import android.view.View
import androidx.appcompat.app.AlertDialog
import app.bindings.ContentBinding2
import app.utils.AppHelpers

class DeleteClickListener(
    private val binding: ContentBinding2,
    private val onSuccess: (Boolean) -> Unit,
    private val dialog: AlertDialog,
) : View.OnClickListener {
    override fun onClick(view: View) {
        AppHelpers.hideViewDelayedLong(binding.deleteBtn)
        // An exception from the callback is only printed, and the dialog then stays open.
        try {
            onSuccess(true)
            dialog.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
