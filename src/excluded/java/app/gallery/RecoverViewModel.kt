package app.gallery

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.media.MediaRepository
import com.syneza.statussaver.models.gallery.Media
import com.syneza.statussaver.models.gallery.MediaRecovery
import com.syneza.statussaver.models.gallery.MessageRecovery
import kotlinx.coroutines.launch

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

    /** The status type a notification opened the home screen for; null once that screen is gone. */
    val statusType = MutableLiveData<Int?>()
    /** Set when a WhatsApp Business status notification opened the home screen. */
    val billingFlag = MutableLiveData<Boolean>()

    /** What is selected on the home tabs: statuses, recovered media and recovered messages. */
    val selectedMedia = MutableLiveData<List<Media>>()
    val selectedRecoveredMedia = MutableLiveData<List<MediaRecovery>>()
    val selectedMessages = MutableLiveData<List<MessageRecovery>>()

    fun deleteMedia(list: List<Media>) {
        selectedMedia.value = list
    }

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
    }
}
