/*
 * Points AppPreferences at the app's private shared preferences, or at null when there is no
 * context, then emits media event 8.
 */
package app.status2

import android.content.Context
import app.status.MediaFlows
import prefs.AppPreferences

suspend fun StatusFileObserver2.prefsSetup() {
    AppPreferences.preferences = context?.let { it.getSharedPreferences(AppPreferences.getPreferencesName(it), Context.MODE_PRIVATE) }
    MediaFlows.emitMediaEvent(8)
}
