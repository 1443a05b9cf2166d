/*
 * Click listener for RecoveryPermissionDialog. Mode 0 dismisses the dialog. Any other mode sets
 * HomeActivity.permissionRequested and asks for access: through AppHelpers on Android 11 (R) and
 * newer, otherwise by launching the notification listener settings screen through the dialog's
 * permissionLauncher.
 */
package app.ui.dialogs

import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.view.View
import com.syneza.statussaver.ui.activities.main.HomeActivity
import com.syneza.statussaver.ui.fragments.dialogs.RecoveryPermissionDialog
import app.utils.AppHelpers

class RecoveryPermissionClickListener constructor(val dialog: RecoveryPermissionDialog, val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> run {
                try {
                    dialog.dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            else -> {
                // The flag is set before either request path starts, so it is already true
                // whichever branch runs.
                HomeActivity.permissionRequested = true
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) AppHelpers.requestNotificationPermissionFromFragment(
                    dialog,
                    ClickHandler(dialog, 1)
                ) else {
                    val intent = Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS)
                    dialog.permissionLauncher.launch(intent)
                }
            }
        }
    }
}
