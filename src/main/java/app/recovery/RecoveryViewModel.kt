package app.recovery

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.welsavel.adsmanager.advanced.loadNativeAdWithDefaults
import app.preferences.PreferenceStore
import app.status.dataStore
import com.syneza.statussaver.models.gallery.MessageRecovery

class RecoveryViewModel(
    repository: PreferenceStore
) : ViewModel() {

    var initialized = false
    @JvmField var bannerRequested = false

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

    val deleteResult = MutableLiveData<Boolean?>()
    val errorMessage = MutableLiveData<String?>()
    val loadingState = MutableLiveData<Boolean?>()
    val emptyState = MutableLiveData<Boolean?>()
    val deletedMessages = MutableLiveData<com.google.android.gms.ads.nativead.NativeAd?>()

    private val appContext = repository.context

    /** The status-list native ad; the same holder as [deletedMessages]. */
    val nativeAdLiveData: MutableLiveData<com.google.android.gms.ads.nativead.NativeAd?>
        get() = deletedMessages

    /** True once a list native ad has loaded, so the tabs insert it instead of loading another. */
    val adState = MutableLiveData<Boolean>()

    /** The item last picked in a status list, shared by the tabs of the activity. */
    val selectedItem = MutableLiveData<Any?>()

    fun select(item: Any?) {
        selectedItem.value = item
    }

    /** Loads the status-list native ad (as the images tab does) into [nativeAdLiveData]. */
    fun loadNativeAd() {
        appContext.loadNativeAdWithDefaults(
            null,
            2131558440,
            app.ads.AdUnit.STATUS_VIEWER_NATIVE,
            { ad ->
                nativeAdLiveData.postValue(ad)
                adState.postValue(true)
            },
            showKey = "show_all_status_native",
            tag = "loadListStatusNativeAd",
        )
    }
}
