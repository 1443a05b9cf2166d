package logging

import android.util.Log

/**
 * Debug log of the ads callbacks: logs the caller's class and method.
 */
object Logger {
    @JvmStatic
    fun log() {
        val caller = Throwable().stackTrace.getOrNull(1)
        Log.d("Logger", "${caller?.className}.${caller?.methodName}")
    }
}
