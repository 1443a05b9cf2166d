package app.settings

import android.content.Context
import androidx.lifecycle.MutableLiveData

/**
 * The settings screen's store, kept as a singleton by Koin, so every screen sees one premium
 * state.
 */
class SettingsStore(val context: Context) {

    val premiumState = MutableLiveData<Boolean>()
}
