/*
 * Exposes a ViewModel whose entry points each start one coroutine in viewModelScope and pass a
 * Media item, a Media list or an integer type to a matching suspending loader. No method returns a
 * result to its caller except one private launcher. State is exposed through the LiveData fields
 * below, some of them internal so that loaders in the same module can set them.
 * LoadMp4FilesCoroutine fans a single type out to every type-based loader and to the scans that
 * take no type.
 */
package app.gallery

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.media.MediaRepository
import com.syneza.statussaver.models.gallery.Media
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class HomeActionHandler(internal val recoverRepo: MediaRepository) :
    ViewModel() {

    /**
     * Wrapped in lazy, so each MutableLiveData is created only on the first read of .value and
     * code must reach it through .value.
     */
    internal val imagesState = lazy { MutableLiveData<MutableList<Media>>() }
    internal val videosState = lazy { MutableLiveData<MutableList<Media>>() }
    private val savedState = lazy { MutableLiveData<MutableList<Media>>() }
    private val deletedState = lazy { MutableLiveData<MutableList<Media>>() }
    private val loadedState = lazy { MutableLiveData<MutableList<Media>>() }
    private val failedState = lazy { MutableLiveData<MutableList<Media>>() }
    private val sizeState = lazy { MutableLiveData<Int>() }
    private val countState = lazy { MutableLiveData<Int>() }
    private val pathState = lazy { MutableLiveData<Media>() }
    /**
     * Created along with the ViewModel, unlike the lazy holders above.
     */
    private val scanLiveData = MutableLiveData<Boolean>()
    private val progressLiveData = MutableLiveData<Int>()
    internal val loadingLiveData = MutableLiveData<Boolean>()
    private val messageLiveData = MutableLiveData<Int>()
    private val selectionLiveData = MutableLiveData<Media>()
    internal val resultLiveData = MutableLiveData<Boolean>()
    private val statusLiveData = MutableLiveData<Boolean>()
    private val previewLiveData = MutableLiveData<Boolean>()
    private val errorLiveData = MutableLiveData<Throwable>()
    private val doneLiveData = MutableLiveData<Boolean>()
    private val emptyLiveData = MutableLiveData<Boolean>()
    private val refreshLiveData = MutableLiveData<Boolean>()
    private val finishLiveData = MutableLiveData<Boolean>()

    private var scanCount = 0
    private var recoverCount = 0
    private var deleteCount = 0
    private var restoreCount = 0

    fun LoadMediaCoroutine(file: Media) {
        // viewModelScope runs on the main dispatcher and cancels this job when the ViewModel is
        // cleared, like every launch here.
        viewModelScope.launch { MediaLoadCoroutine(file) }
    }

    fun LoadJpgFilesCoroutine(file: Media) {
        viewModelScope.launch { MediaRefreshCoroutine(file) }
    }

    private fun scanAllMedia() {
        viewModelScope.launch { LoadAllMediaCoroutine() }
    }

    fun scanMedia() {
        viewModelScope.launch { MediaScanCoroutine() }
    }

    fun fetchMediaByType(type : Int) {
        viewModelScope.launch { LoadMediaByTypeCoroutine(type) }
    }


    /**
     * Unlike the other launchers it returns the Job, so a caller could join or cancel this one
     * load.
     */
    private fun LoadMediaByTypeSafeCoroutine(type: Int): Job {
        return viewModelScope.launch { LoadMediaByTypeSafe(type) }
    }

    // Starts every loader for the given type
    fun LoadMp4FilesCoroutine(type: Int) {
        // Nine independent jobs are launched without joining, so they may finish in any order and
        // none waits for scanMedia to end.
        scanMedia()
        fetchMediaByType(type)
        fetchVideos(type)
        LoadImagesJob(type)
        LoadMediaByTypeSafeCoroutine(type)
        scanAllMedia()
        scanThumbnails(type)
        fetchRecoveredMedia()
        viewModelScope.launch { LoadRemainingMediaCoroutine() }
    }

    private fun scanThumbnails(type: Int) {
        viewModelScope.launch { PrimaryListLoader(type) }
    }

    private fun fetchRecoveredMedia() {
        viewModelScope.launch { RecoveredMediaCoroutine() }
    }

    private fun LoadImagesJob(type: Int) {
        viewModelScope.launch { loadImages(type) }
    }

    fun LoadMediaListCoroutine(media : MutableList<Media>) {
        viewModelScope.launch { TertiaryListLoader(media) }
    }

    fun LoadMediaJob(media: MutableList<Media>) {
        viewModelScope.launch { MediaListJob(media) }
    }

    fun LoadJpgFilesJob(media: MutableList<Media>) {
        viewModelScope.launch { JpgFilesListJob(media) }
    }

    fun fetchVideos(type: Int) {
        viewModelScope.launch { loadVideos(type) }
    }


}
