/*
 * Receives Firebase Cloud Messaging callbacks and turns each message that carries a notification
 * payload into a local notification. Tapping it opens StartupActivity in a fresh task. Data-only
 * messages are ignored, and new tokens are only logged.
 */
package com.syneza.statussaver.utils.fcm

import android.app.PendingIntent
import android.content.Intent
import android.util.Log
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.syneza.statussaver.app.StatusSaver
import com.syneza.statussaver.ui.activities.startup.StartupActivity
import app.notification.NotificationHelper

open class MessagingService : FirebaseMessagingService() {
    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        // A message without a notification block, such as a data-only message, produces nothing
        // here.
        message.notification?.let {
            Log.d(
                "MessagingService__",
                "onMessageReceived:- title: ${it.title} - body: ${it.body}"
            )
            val context = applicationContext
            // A missing title or body becomes the literal text "null", because toString is called
            // on a nullable value.
            val title = it.title.toString()
            val body = it.body.toString()
            val notificationHelper = NotificationHelper(context)
            val intent = Intent(context, StartupActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            // The same fixed value 64536 serves as the request code and as the notification id, so
            // each new message replaces the previous notification instead of stacking.
            val pendingIntent = PendingIntent.getActivity(
                context,
                64536,
                intent,
                PendingIntent.FLAG_IMMUTABLE
                        or PendingIntent.FLAG_UPDATE_CURRENT
            )
            val notif = notificationHelper.createNotification(context, title, body, true, pendingIntent)
            notificationHelper.notificationManager.notify(64536, notif.build())
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // The token is only logged; nothing in this class stores it or sends it anywhere.
        Log.d("MessagingService__", "onNewToken:- token: $token")
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        // Clears the shared adLoaded flag when the app's task is removed, as MediaObserverService
        // also does.
        StatusSaver.adLoaded = false
    }
}
