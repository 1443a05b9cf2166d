package app.dialog

import android.app.Dialog
import android.content.Context

/**
 * The app's plain dialogs: a Dialog in the given theme that the caller fills with a binding's
 * root view.
 */
class AlertDialogHolder @JvmOverloads constructor(context: Context, themeResId: Int = 0) :
    Dialog(context, themeResId)
