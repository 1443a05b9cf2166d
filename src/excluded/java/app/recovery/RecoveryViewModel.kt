package app.recovery

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import app.preferences.PreferenceStore
import app.status.dataStore
import com.syneza.statussaver.models.gallery.MessageRecovery

class RecoveryViewModel(
    repository: PreferenceStore
) : ViewModel() {

    var initialized = false

    /**
     * Runs once per ViewModel, so the preference flow is wrapped each time a new instance is
     * created.
     */
    init {
        val context = repository.context
        // The resulting LiveData is built but not kept.
        context.dataStore.data.asLiveData()
    }

    /**
     * These holders start with no value, and null may also be posted, so observers must handle
     * null lists and flags.
     */
    val recoveredMessages = MutableLiveData<List<MessageRecovery>?>()
    val selectedMessages = MutableLiveData<List<MessageRecovery>?>()
    val searchResults = MutableLiveData<List<MessageRecovery>?>()

    val deleteResult = MutableLiveData<String?>()
    val errorMessage = MutableLiveData<String?>()
    val loadingState = MutableLiveData<Boolean?>()
    val emptyState = MutableLiveData<Boolean?>()
    val deletedMessages = MutableLiveData<com.google.android.gms.ads.nativead.NativeAd?>()
}
