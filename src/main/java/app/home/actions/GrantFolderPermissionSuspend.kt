/*
 * Finishes the folder-pick flow. With a matched entry it keeps read and write access to the picked
 * tree, refreshes the status list, closes the exit and premium dialogs, and moves on to the
 * notification step. With null it shows a toast and logs a denial.
 */
package app.home.actions

import android.content.Intent
import android.net.Uri
import android.os.Build
import app.home.HomeCallback
import app.status.StatusFiles
import app.utils.AppHelpers
import androidx.documentfile.provider.DocumentFile
import app.utils2.ViewUtils
import app.analytics.logEvent
import com.welsavel.adsmanager.advanced.TinyDB
import com.syneza.statussaver.R
import com.syneza.statussaver.ui.activities.main.HomeActivity

suspend fun grantFolderPermissionSuspend(docFile: DocumentFile?, activity: HomeActivity, folderUri: Uri) {
    if (docFile != null) {
        // The grant is persisted for folderUri, the picked tree, not for docFile. It sits outside
        // the try, so a failure here reaches the caller's catch.
        activity.contentResolver?.takePersistableUriPermission(
            folderUri,
            Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
        )
        // A failure here skips the remaining steps but is only printed, so Permission_Allowed is
        // still logged.
        try {
            activity.refreshStatusList()
            activity.exitDialog?.dismiss()
            activity.exitDialog = null
            activity.premiumDialog?.dismiss()
            activity.premiumDialog = null
            // On Android 13 and later this requests notification permission with callback kind 9;
            // older versions go straight to scheduleRefresh.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                logEvent("fo_permsn_notification_shown", "fo_permsn_notification_shown")
                logEvent("Notification_Permission", "Notification_Permission")
                AppHelpers.requestNotificationPermissionFromActivity(activity, HomeCallback(activity, 9))
            } else {
                ViewUtils.scheduleRefresh(activity)
            }
            TinyDB(activity).putInt("in_app_open", 1)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        logEvent("Permission_Allowed", "Permission_Allowed")
    } else {
        StatusFiles.showToast(activity, activity.getString(R.string.folder_can_t_be_selected))
        logEvent("Permission_Denied", "Permission_Denied")
    }
}
