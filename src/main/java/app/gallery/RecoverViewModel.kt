package app.gallery

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.gallery2.CacheRepository
import app.gallery2.loadSavedMediaSuspend
import app.gallery2.loadTreeMediaSuspend
import app.media.MediaRepository
import com.syneza.statussaver.models.gallery.Media
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import com.syneza.statussaver.models.gallery.MediaRecovery
import com.syneza.statussaver.models.gallery.MessageRecovery
import kotlinx.coroutines.launch
import android.content.Context
import app.ads.AdUnit
import com.welsavel.adsmanager.advanced.loadInterstitialAd
import app.gallery.loadImages as scanImages
import app.gallery.loadVideos as scanVideos

/**
 * The status screens' view model: statuses of the WhatsApp folders and saved statuses from the
 * database. The loaders of this package (loadMediaCoroutine, loadAllMediaCoroutine, ...) fill its
 * states through MediaListCallback; each Boolean is true while its load runs.
 */
class RecoverViewModel(val recoverRepo: MediaRepository) : ViewModel() {

    /** WhatsApp statuses without audio and ".nomedia". */
    val savedState = MutableLiveData<List<Media>>()
    /** Saved statuses of the business app, read from the database. */
    val pathState = MutableLiveData<List<Media>>()
    /** Saved statuses of the type doneLiveData tells (1 images, 2 videos, else all). */
    val countState = MutableLiveData<MutableList<Media>>()
    val imagesState = MutableLiveData<List<Media>>()
    val loadedState = MutableLiveData<List<Media>>()
    val failedState = MutableLiveData<List<Media>>()
    val videosState = MutableLiveData<List<Media>>()
    val deletedState = MutableLiveData<List<Media>>()

    val doneLiveData = MutableLiveData<Int>()
    val progressLiveData = MutableLiveData<Boolean>()
    val scanLiveData = MutableLiveData<Boolean>()
    val messageLiveData = MutableLiveData<Boolean>()
    val selectionLiveData = MutableLiveData<Boolean>()
    val loadingLiveData = MutableLiveData<Boolean>()
    val resultLiveData = MutableLiveData<Boolean>()
    val finishLiveData = MutableLiveData<Boolean>()

    /** What is selected on the home tabs: recovered media and recovered messages. */
    val selectedRecoveredMedia = MutableLiveData<List<MediaRecovery>>()
    val selectedMessages = MutableLiveData<List<MessageRecovery>>()

    fun deleteMediaList(list: List<MediaRecovery>) {
        selectedRecoveredMedia.value = list
    }

    fun recoverMediaList(list: List<MessageRecovery>) {
        selectedMessages.value = list
    }

    /**
     * Starts every loader for the given type; each runs in its own coroutine, so their results
     * can arrive in any order.
     */
    fun loadImages(type: Int) {
        viewModelScope.launch { loadMediaCoroutine(this@RecoverViewModel) }
        viewModelScope.launch { loadJpgFilesCoroutine(this@RecoverViewModel) }
        viewModelScope.launch { loadMp4FilesCoroutine(this@RecoverViewModel) }
        viewModelScope.launch { loadOpusCoroutine(this@RecoverViewModel, type) }
        viewModelScope.launch { loadMediaByTypeSafeCoroutine(this@RecoverViewModel, type) }
        viewModelScope.launch { loadMediaByTypeCoroutine(this@RecoverViewModel, type) }
        viewModelScope.launch { loadAllMediaCoroutine(this@RecoverViewModel) }
        viewModelScope.launch { scanImages(type) }
        viewModelScope.launch { scanVideos(type) }
    }

    /** WhatsApp JPG statuses (LoadImagesJob) and the flag that is true while they load. */
    val images get() = videosState
    val imagesLoading get() = loadingLiveData
    /** Voice statuses (.opus) of the audio tab. */
    val sizeState = MutableLiveData<List<Media>>()
    /** The rows of a list that are selected, handed over on every selection change. */
    val selectedMedia = MutableLiveData<List<Media>>()
    /** The status tab the home screen shows (1 WhatsApp, 2 Business), null when reset. */
    val statusType = MutableLiveData<Int?>()
    val billingFlag = MutableLiveData<Boolean>()
    /** The page of the status pager last shown (WhatsApp, Business). */
    var scanCount = 0
    var recoverCount = 0
    /** Posted after each read of the business folder: true when it holds no status. */
    val emptyLiveData = MutableLiveData<Boolean>()
    val refreshLiveData = MutableLiveData<Boolean>()

    /** WhatsApp Business statuses read from the granted SAF tree. */
    val allFilesSaf = MutableStateFlow<List<Media>>(emptyList())
    val portalLoginSuccess = MutableSharedFlow<Boolean>()
    /** True once the business status folder could be read. */
    val loginStatus = MutableLiveData<Boolean>()

    /** Saved statuses (database) of the saved tab, filtered by the chip filterSaved picked. */
    val savedStatuses = MutableStateFlow<List<Media>>(emptyList())
    val savedRefresh = MutableLiveData<Boolean>()
    private var savedFilter = 0

    fun refreshAll(type: Int) = loadImages(type)

    /** Reloads the all-media list of the given type (imagesState, scanLiveData while it runs). */
    fun loadAllFiles(type: Int) {
        scanLiveData.value = true
        viewModelScope.launch { loadMediaByTypeSafeCoroutine(this@RecoverViewModel, type) }
    }

    fun loadAllMedia(type: Int) = loadAllFiles(type)

    fun loadVideos(type: Int) {
        selectionLiveData.value = true
        viewModelScope.launch { loadMp4FilesCoroutine(this@RecoverViewModel) }
        viewModelScope.launch { scanVideos(type) }
    }

    /** A save batch of the images tab ended: the lists of that type are read again. */
    fun setPosition(type: Int) = loadImages(type)

    /** Loads the voice statuses of the given type into sizeState. */
    fun loadThumbnails(type: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                recoverRepo.loadFilesByType(type, ".opus") { files -> sizeState.postValue(files.filter { it.isAudio() }) }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /** Reads the WhatsApp Business status folder into allFilesSaf; loginStatus tells whether it could. */
    fun checkForSafStatusFile() {
        progressLiveData.value = true
        viewModelScope.launch(Dispatchers.IO) {
            try {
                (recoverRepo as CacheRepository).loadTreeMediaSuspend { files ->
                    allFilesSaf.value = files.filter { !it.name.endsWith(".nomedia", true) }
                }
                loginStatus.postValue(true)
                loadedState.postValue(allFilesSaf.value)
                emptyLiveData.postValue(allFilesSaf.value.isEmpty())
                refreshLiveData.postValue(true)
            } catch (e: Exception) {
                e.printStackTrace()
                loginStatus.postValue(false)
            }
            progressLiveData.postValue(false)
        }
    }

    // A business save batch ended: the business folder is read again.
    fun scanMedia() = checkForSafStatusFile()
    fun reset() = checkForSafStatusFile()
    fun reload() = checkForSafStatusFile()
    fun clearSelection() = checkForSafStatusFile()

    /** Saved WhatsApp statuses, 0 all, 1 images, 2 videos, 3 audio. */
    fun loadSavedStatuses() = loadSaved(1)

    fun loadSavedMedia(type: Int) = loadSavedStatuses()

    /** Saved WhatsApp Business statuses. */
    fun getSavedStatuses() = loadSaved(2)

    fun filterSaved(position: Int) {
        savedFilter = position
        loadSavedStatuses()
    }

    private fun loadSaved(type: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            (recoverRepo as CacheRepository).loadSavedMediaSuspend(type) { list ->
                savedStatuses.value = list.filter {
                    when (savedFilter) {
                        1 -> it.isImage()
                        2 -> it.isVideo()
                        3 -> it.isAudio()
                        else -> true
                    }
                }
            }
            savedRefresh.postValue(false)
        }
    }

    /** Records a saved status in the database (Saved_Media). */
    fun saveMedia(media: Media) = refreshMedia(media)

    fun selectMedia(media: Media) = saveMedia(media)
    fun recoverMedia(media: Media) = saveMedia(media)
    fun setSelected(media: Media) = saveMedia(media)

    /** Hands over the selected rows of a list. */
    fun saveMedia(items: List<Media>) = updateSelection(items)
    fun updateMediaList(items: List<Media>) = updateSelection(items)

    fun updateSelection(items: List<Media>) {
        selectedMedia.value = items.filter { it.isSelected }
    }

    /** Removes a saved status from the database. */
    fun deleteMedia(media: Media) = loadMedia(media)

    fun deleteMedia(items: List<Media>) = items.forEach { deleteMedia(it) }

    /** The message list's selection: the recovered messages go to recoverMediaList. */
    fun updateSelection(messages: ArrayList<MessageRecovery>) = recoverMediaList(messages.filter { it.isSelected })

    /** The sticker pager's last page, shown again when the stickers screen comes back. */
    var currentPage = 0
    /** The recovery pager's last selected page, selected again when the pager is rebuilt. */
    var restoreCount = 0

    /** A business status was saved: the saved business statuses are read again. */
    fun onStatusSaved() = getSavedStatuses()

    /**
     * Loads the interstitial shown after statuses are deleted; StatusModuleLambda kind 0 keeps the
     * loaded ad in StatusSaver.interAdPrimary. Premium users get no load.
     */
    fun loadInterAd(context: Context) {
        loadInterstitialAd(context, AdUnit.BACK_INTER_AD, false, { pair ->
            pair?.let { StatusModuleLambda(context, 0).invoke(it) }
        }, { })
    }
}
