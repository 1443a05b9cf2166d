/*
 * Handles a successful update-info result from InAppUpdateUtil.checkForUpdate by logging its main
 * fields and then taking one of three branches. If the install status is 11, logged as downloaded,
 * and flag is 2, it runs DispatchLambda on the view. Otherwise, if availability is 2, logged as
 * available, it starts the update flow through the shared AppUpdateManager and the result
 * launcher. In every other case it reports no update. The optional callbacks let the caller react
 * to the available, none and error outcomes.
 */
package app.update

import android.content.IntentSender
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import app.dispatch.DispatchLambda
import app.splitinstall.SplitViewHelpers
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateOptions

class UpdateCheckCallback(
    val flag: Int,
    val view: View?,
    val updateTypeName: String,
    val onUpdateAvailable: ((AppUpdateInfo) -> Unit)?,
    val onNoUpdate: (() -> Unit)?,
    val activityResultLauncher: ActivityResultLauncher<IntentSenderRequest>,
    val onError: (() -> Unit)?
) : Function1<AppUpdateInfo, Unit> {
    override fun invoke(appUpdateInfo: AppUpdateInfo) {
        InAppUpdateUtil.logDebug(str = "Update check successful")
        InAppUpdateUtil.logDebug("Update availability: " + appUpdateInfo.updateAvailability())
        InAppUpdateUtil.logDebug("Update priority: " + appUpdateInfo.updatePriority())
        InAppUpdateUtil.logDebug("Update staleness days: " + appUpdateInfo.clientVersionStalenessDays())
        InAppUpdateUtil.logDebug("Update available version code: " + appUpdateInfo.availableVersionCode())

        // The downloaded case is checked first, so a downloaded update is not offered again; with
        // any flag other than 2, a downloaded state falls through to the availability check
        // instead.
        if (appUpdateInfo.installStatus() == 11 && flag == 2) {
            InAppUpdateUtil.logDebug(str = "Update downloaded, showing Snackbar")
            // Without a view nothing happens, and any exception from the view action is logged and
            // swallowed.
            view?.let { rootView: View ->
                try {
                    SplitViewHelpers.runOnView(rootView, DispatchLambda(rootView, 23))
                } catch (e: Exception) {
                    InAppUpdateUtil.logDebug(e.message.toString())
                }
            }
        } else if (appUpdateInfo.updateAvailability() == 2) {
            InAppUpdateUtil.logDebug(str = "Update available")
            // A null type, which comes from "normal", skips starting the flow, but
            // onUpdateAvailable below still runs.
            InAppUpdateUtil.parseUpdateType(updateTypeName)?.let { updateType: Int ->
                try {
                    if (InAppUpdateUtil.appUpdateManager != null) {
                        // The built options allow asset packs to be deleted during the update.
                        InAppUpdateUtil.appUpdateManager?.startUpdateFlowForResult(appUpdateInfo, activityResultLauncher, AppUpdateOptions.newBuilder(updateType.toInt()).setAllowAssetPackDeletion(true).build())
                    }
                } catch (e: IntentSender.SendIntentException) {
                    e.printStackTrace()
                    Log.d("InAppUpdateUtil", "Error starting update flow: " + e.message)
                    onError?.invoke()
                }
            }
            // This runs whether the flow started, failed or was skipped.
            onUpdateAvailable?.invoke(appUpdateInfo)
        } else {
            InAppUpdateUtil.logDebug(str = "No update available")
            // checkForUpdate passes null for onNoUpdate, so on that path this only logs.
            onNoUpdate?.invoke()
        }
    }

}
