package app.status

import android.content.Context
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore

object AppPreferences {
    /**
     * Changing this file name starts from empty stored preferences.
     */
    private val Context.dataStore by preferencesDataStore("expert_preferences")

    init {
        stringPreferencesKey("first_time")
        stringPreferencesKey("auto_save")
        stringPreferencesKey("new_status")
        stringPreferencesKey("recover_message")
        stringPreferencesKey("recover")
    }

    /**
     * The only key this object exposes.
     */
    val langKey = stringPreferencesKey("lang")

    init {
        stringPreferencesKey("premium")
    }
}
