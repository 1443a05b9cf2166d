package app.gallery

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.media.MediaRepository
import com.syneza.statussaver.models.gallery.Media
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
