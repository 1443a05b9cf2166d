package app.status

import android.view.View

/** The snackbar action's listener: the action only dismisses the snackbar, which Snackbar does itself. */
class DialogUtils : View.OnClickListener {
    override fun onClick(v: View?) {
    }
}
