/*
 * Runs as a foreground service that keeps a StatusFileObserver2 and a StatusFileObserver watching.
 * onCreate binds AppPreferences to the app's shared preferences and posts the ongoing notification
 * that opens HomeActivity. Each onStartCommand tears down both observers and builds fresh ones
 * through restartObservers. onDestroy stops them, and binding is not supported.
 */
package com.syneza.statussaver.ui.service

import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.util.Log
import com.syneza.statussaver.app.StatusSaver
import com.syneza.statussaver.ui.activities.main.HomeActivity
import app.notification.NotificationHelper
import app.status2.StatusFileObserver
import app.status2.StatusFileObserver2
import prefs.AppPreferences

class MediaObserverService : Service() {
    /**
     * Both observer fields are replaced on every start command, so at most the latest pair is
     * referenced here.
     */
    var mediaObserver: StatusFileObserver2? = null
    var statusObserver: StatusFileObserver? = null

    // The first commit built a lazy value here that nothing ever read, so its initializer never
    // ran; it is left out.

    fun restartObservers() {
        // The old observers are stopped first so that repeated start commands do not leave earlier
        // watchers running alongside the new ones.
        try {
            mediaObserver?.stopWatching()
            statusObserver?.stopWatching()
            mediaObserver = null
            statusObserver = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // startWatching runs inside also, before the field is assigned.
        mediaObserver = StatusFileObserver2(applicationContext).also {
            it.startWatching()
        }

        statusObserver = StatusFileObserver(applicationContext).also {
            it.startWatching()
        }

        Log.d("MediaObserverService__", "observer registered")
    }

    override fun onCreate() {
        super.onCreate()
        // Mode 0 is Context.MODE_PRIVATE.
        AppPreferences.sharedPreferences =
            getSharedPreferences(AppPreferences.getPreferencesName(this), 0)

        try {
            Log.d("MediaObserverService", "Starting foreground service")
            val notificationHelper = NotificationHelper(applicationContext)
            val intent = Intent(applicationContext, HomeActivity::class.java)
            intent.putExtra("from_service", "from_service")
            // NEW_TASK is needed because a service has no activity task, and CLEAR_TASK makes
            // HomeActivity the only activity in that task.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            // FLAG_UPDATE_CURRENT refreshes the extras of an existing PendingIntent with the same
            // request code, and FLAG_IMMUTABLE stops other apps from changing it.
            val pendingIntent = PendingIntent.getActivity(
                this,
                1234567,
                intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
            val notification = notificationHelper.createNotification(
                applicationContext,
                "Status Saver",
                getString(2132018112),
                false,
                pendingIntent
            ).build()
            // If this throws, the error is only logged and the service keeps running without
            // foreground status.
            startForeground(1234567, notification)
        } catch (e: Exception) {
            Log.e("MediaObserverService", "Error starting foreground service", e)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            mediaObserver?.stopWatching()
            statusObserver?.stopWatching()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        stopSelf()
    }

    override fun onBind(intent: Intent?): IBinder? {
        // Returning null refuses all binding, so the service can only be started.
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        try {
            Log.d("MediaObserverService__", "onStartCommand")
            restartObservers()
        } catch (e: Exception) {
            e.localizedMessage?.let { Log.e("ex", it) }
        }
        // START_STICKY lets the system recreate the service after killing it. The call then comes
        // with a null intent, which is harmless because the intent is never read.
        return START_STICKY
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        // Runs when the user removes the app's task, and resets the shared adLoaded flag.
        StatusSaver.adLoaded = false
    }
}
