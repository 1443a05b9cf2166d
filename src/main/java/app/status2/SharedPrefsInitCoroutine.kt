/*
 * Points AppPreferences at the app's private shared preferences through appContext, then emits
 * media event 8.
 */
package app.status2

import android.content.Context
import app.status.MediaFlows
import prefs.AppPreferences

suspend fun StatusFileObserver.sharedPrefsInit() {
    AppPreferences.preferences = appContext.getSharedPreferences(AppPreferences.getPreferencesName(appContext), Context.MODE_PRIVATE)
    MediaFlows.emitMediaEvent(8)
}
