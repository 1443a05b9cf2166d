/*
 * Binds AppPreferences to the directory observer's private preferences, or to null when its
 * context is missing, and then emits media event 8.
 */
package app.status2

import android.content.Context
import prefs.AppPreferences
import app.status.MediaFlows

suspend fun DirectoryObserver.initPrefsJob() {
    val observerContext = context
    AppPreferences.sharedPreferences =
        if (observerContext != null) observerContext.getSharedPreferences(
            AppPreferences.getPreferencesName(observerContext),
            Context.MODE_PRIVATE
        ) else null
    MediaFlows.emitMediaEvent(8)
}
