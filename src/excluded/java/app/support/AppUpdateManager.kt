/*
 * Requests update information for the app's own package through a service session, and starts an
 * update flow from that result. requestUpdateInfo returns a task at once, either already failed or
 * tied to a completion source. startUpdateFlow is a static step for later use that launches the
 * update's intent sender through a callback at most once for each info object.
 */
package app.support

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import app.activityresult.IntentSenderRequest
import app.activityresult.UpdateCallback
import app.error.PlayCoreLogger
import app.update.UpdateException
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks

class AppUpdateManager(
    @JvmField val service: AppUpdateService,
    @JvmField val listenerRegistry: UpdateListenerRegistry,
    @JvmField val context: Context
) {

    init {
        Handler(Looper.getMainLooper())
    }

    fun requestUpdateInfo(): Task<AppUpdateInfo> {
        val packageName = context.packageName
        val service = this.service
        val session = service.session
        val task: Task<AppUpdateInfo>
        // With no session nothing is posted; error code -9 is logged only if the PlayCore tag is
        // loggable at error level, and a task that has already failed with that code is returned.
        if (session == null) {
            val logger = AppUpdateService.logger
            if (Log.isLoggable("PlayCore", Log.ERROR)) {
                Log.e("PlayCore", PlayCoreLogger.format(logger.tag, "onError(%d)", -9))
            }
            task = Tasks.forException(UpdateException(-9))
        } else {
            AppUpdateService.logger.info("requestUpdateInfo(%s)", packageName)
            // The returned task is this source's task, so it stays pending until the work posted
            // to the session handler sets a result or an exception on the source.
            val source = TaskCompletionSource<AppUpdateInfo>()
            val fetchTask = ServiceTask(service, source, packageName, source)
            session.handler().post(ServiceTask(session, source, source, fetchTask, 2))
            task = source.task
        }
        return task
    }

    companion object {
        @JvmStatic
        fun startUpdateFlow(
            updateInfo: AppUpdateInfo?,
            callback: UpdateCallback?,
            options: AppUpdateOptions
        ) {
            // The method does nothing unless the info and the callback are present, the options
            // give a pending intent and this info has not been launched yet.
            if (updateInfo != null && callback != null &&
                updateInfo.pendingIntent(options) != null && !updateInfo.launched
            ) {
                // launched is set before launching, so another call with the same info object is
                // ignored.
                updateInfo.launched = true
                val intentSender = updateInfo.pendingIntent(options)!!.intentSender
                val request = IntentSenderRequest(intentSender, null, 0, 0)
                callback.launch(request)
            }
        }
    }
}
