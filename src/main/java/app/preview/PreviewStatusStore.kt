package app.preview

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.status.dataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking

/**
 * The status preview's stored state, in the app's DataStore: the last save status, which the
 * preview reacts to once and then clears, and whether the free save button is on.
 */
class PreviewStatusStore(private val context: Context) :
    Flow<PreviewStatusStore.Values> by context.dataStore.data.map({ Values(it[SAVE_STATUS]) }) {

    class Values(val getSaveStatus: String?)

    val getSaveStatusFreeButton: Boolean
        get() = runBlocking { context.dataStore.data.first()[SAVE_STATUS_FREE_BUTTON] ?: false }

    suspend fun setSaveStatus(status: String) {
        context.dataStore.edit { it[SAVE_STATUS] = status }
    }

    companion object {
        private val SAVE_STATUS = stringPreferencesKey("save_status")
        private val SAVE_STATUS_FREE_BUTTON = booleanPreferencesKey("save_status_free_button")
    }
}
