package home

import android.app.Dialog
import android.view.View

/**
 * Click listener that closes a dialog; ViewUtils sets it (kind 1) on the "not now" button of the
 * storage permission dialog.
 */
class DismissDialogListener(private val dialog: Dialog, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
