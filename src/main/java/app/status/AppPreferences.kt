/*
 * Declares the app's preferences DataStore, named expert_preferences and reached through a Context
 * extension, and exposes langKey, the string key named lang for its entries.
 */
package app.status

import android.content.Context
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore

val Context.dataStore by preferencesDataStore("expert_preferences")

object AppPreferences {

    init {
        stringPreferencesKey("first_time")
        stringPreferencesKey("auto_save")
        stringPreferencesKey("new_status")
        stringPreferencesKey("recover_message")
        stringPreferencesKey("recover")
    }

    val langKey = stringPreferencesKey("lang")

    init {
        stringPreferencesKey("premium")
    }
}
