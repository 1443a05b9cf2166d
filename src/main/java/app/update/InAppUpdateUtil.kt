/*
 * Drives Play in-app updates through one shared AppUpdateManager. checkForUpdate requests the
 * current update info and hands it to UpdateCheckCallback, while registerListener attaches an
 * UpdateStateListener that logs install progress. The manager is created on first use from the
 * Context given then and kept in a static field, so contexts passed later are ignored. Only one
 * state listener is tracked, and registering again first removes the earlier one.
 */
package app.update

import android.content.Context
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import app.tasks.TaskListenerAdapter
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory

public object InAppUpdateUtil {
    @JvmField
    var appUpdateManager: AppUpdateManager? = null

    private var updateStateListener: UpdateStateListener? = null

    @JvmStatic
    fun parseUpdateType(str: String?): Int? {
        // "force" or "immediate" give 1 and "flexible" gives 0 for AppUpdateOptions. "normal"
        // gives null, which makes UpdateCheckCallback skip the flow, and any other string, null
        // included, falls back to 0.
        return if (str == "force" || str == "immediate") {
            1
        } else if (str == "flexible") {
            0
        } else if (str == "normal") {
            null
        } else {
            0
        }
    }

    @JvmStatic
    fun logDebug(str: String) {
        Log.d("InAppUpdateUtil", str)
    }

    /**
     * flag matters only in UpdateCheckCallback's downloaded case, where the default 2 triggers the
     * view action. block1 becomes onUpdateAvailable, while onNoUpdate and onError are passed null.
     */
    @JvmStatic
    public fun checkForUpdate(
        activity: Context,
        view: View?,
        flag: Int = 2,
        updateType: String,
        activityResultLauncher: ActivityResultLauncher<IntentSenderRequest>,
        block1: ((AppUpdateInfo) -> Unit)? = null
    ) {
        InAppUpdateUtil.logDebug(str = "checkForUpdate: Starting update check")
        InAppUpdateUtil.appUpdateManager = InAppUpdateUtil.getAppUpdateManager(activity)
        // Each add call returns the same Task, so all three listeners attach to it; if the manager
        // is null, no request is made and no callback ever runs.
        InAppUpdateUtil.appUpdateManager?.appUpdateInfo
            ?.addOnSuccessListener(OnSuccessListener(UpdateCheckCallback(flag, view, updateType, block1, null, activityResultLauncher, null)))?.addOnCanceledListener(TaskListenerAdapter(null, 1))
            ?.addOnFailureListener(TaskListenerAdapter(null, 2))
    }

    @JvmStatic
    fun getAppUpdateManager(context: Context): AppUpdateManager? {
        if (InAppUpdateUtil.appUpdateManager == null) {
            InAppUpdateUtil.appUpdateManager = AppUpdateManagerFactory.create(context)
        }
        return InAppUpdateUtil.appUpdateManager
    }

    @JvmStatic
    public fun registerListener(activity: Context, view: View?) {
        InAppUpdateUtil.appUpdateManager = InAppUpdateUtil.getAppUpdateManager(activity)
        // The earlier listener is removed first, so repeated calls don't leave several listeners
        // attached.
        unregisterListener()
        val listener = UpdateStateListener(view)
        updateStateListener = listener
        InAppUpdateUtil.appUpdateManager?.registerListener(listener)
    }

    @JvmStatic
    public fun unregisterListener() {
        // With no tracked listener this does nothing, and the field is cleared either way.
        updateStateListener?.let { InAppUpdateUtil.appUpdateManager?.unregisterListener(it) }
        updateStateListener = null
    }
}
