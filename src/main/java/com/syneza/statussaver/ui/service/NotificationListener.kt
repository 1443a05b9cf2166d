package com.syneza.statussaver.ui.service

import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import app.notification.NotificationHandlerJob
import com.syneza.statussaver.models.notifcation.SaveSbnModel
import prefs.AppPreferences

/**
 * The notification listener the manifest declares: every posted notification goes to
 * NotificationHandlerJob, which keeps the WhatsApp ones and records them as recovered messages.
 * The jobs keep their per-notification state on this service (icon path, unread state, the last
 * notification that carried actions).
 */
class NotificationListener : NotificationListenerService() {

    var iconPath: String = ""

    var unreadState: Int = 1

    var lastActionNotification: StatusBarNotification? = null

    val appPreferences: Lazy<AppPreferences> = lazy { AppPreferences(applicationContext) }

    override fun onNotificationPosted(sbn: StatusBarNotification?) {
        NotificationHandlerJob(this, sbn).run()
    }

    companion object {
        /** The notifications seen so far; SylaNoActivity replies through their actions. */
        @JvmStatic
        val savedNotifications: ArrayList<SaveSbnModel> = ArrayList()
    }
}
