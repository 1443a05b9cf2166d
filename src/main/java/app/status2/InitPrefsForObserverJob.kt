/*
 * Points the shared AppPreferences store at the observer context's private preferences file, or
 * sets it to null without a context, then emits media event 8.
 */
package app.status2

import android.content.Context
import prefs.AppPreferences
import app.status.MediaFlows

suspend fun StatusFileObserver.initPrefsForObserverJob() {
    val observerContext = appContext
    AppPreferences.sharedPreferences =
        if (observerContext != null) observerContext.getSharedPreferences(
            AppPreferences.getPreferencesName(
                observerContext
            ), Context.MODE_PRIVATE
        ) else null
    MediaFlows.emitMediaEvent(8)
}
