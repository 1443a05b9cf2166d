package com.syneza.statussaver.utils.workManager

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.support.AppUtils
import com.syneza.statussaver.R

/**
 * The daily job HomeActivity enqueues: a notification that new statuses may be waiting. Tapping
 * it opens the app through StartupActivity with notification_type 1.
 */
class NotificationWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result {
        AppUtils.showStartupNotification(
            applicationContext,
            applicationContext.getString(R.string.new_status_notification_title),
            applicationContext.getString(R.string.new_status_available),
            1
        )
        return Result.success()
    }
}
