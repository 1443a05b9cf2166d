package app.ui.dialogs

import com.syneza.statussaver.ui.fragments.dialogs.RecoveryPermissionDialog

/**
 * Answer of the notification permission request started from RecoveryPermissionDialog (kind 0
 * from DispatchLambda, kind 1 from RecoveryPermissionClickListener). The answer is not used here:
 * the dialog checks both grants again in onResume and closes itself once they are given.
 */
class ClickHandler(val dialog: RecoveryPermissionDialog, val kind: Int) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
    }
}
