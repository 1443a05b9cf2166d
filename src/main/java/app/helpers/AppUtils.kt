package app.helpers

import android.content.Context
import android.util.Log

/** Hooks of the notification capture. */
object AppUtils {

    /** Called once a captured notification joined NotificationListener.savedNotifications. */
    fun onNotificationSaved(context: Context) {
        Log.d("NotificationListener", "notification saved in ${context.packageName}")
    }
}
