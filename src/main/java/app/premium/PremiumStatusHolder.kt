package app.premium

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.preferences.PreferenceStore
import app.settings.SettingsStore
import com.welsavel.adsmanager.advanced.isPremium

/**
 * Whether the user has removed ads. It reads the stored state; a purchase acknowledged by billing
 * is what stores it.
 */
class PremiumStatusHolder(val repository: SettingsStore, val preferences: PreferenceStore) : ViewModel() {

    val premiumStatus: MutableLiveData<Boolean>
        get() = repository.premiumState

    fun loadPremiumStatus() {
        premiumStatus.value = isPremium(preferences.context)
    }

    fun refreshPremiumStatus() {
        loadPremiumStatus()
    }
}
