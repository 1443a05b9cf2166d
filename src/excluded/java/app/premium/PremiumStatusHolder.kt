package app.premium

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.preferences.PreferenceStore
import app.settings.SettingsStore
import com.welsavel.adsmanager.advanced.isPremium

/**
 * Whether the user has removed ads. It only reads the stored state; a purchase acknowledged by
 * billing is what stores it.
 */
class PremiumStatusHolder(val settings: SettingsStore, val preferences: PreferenceStore) : ViewModel() {

    val premiumStatus = MutableLiveData<Boolean>()

    fun loadPremiumStatus() {
        premiumStatus.value = isPremium(preferences.context)
    }
}
