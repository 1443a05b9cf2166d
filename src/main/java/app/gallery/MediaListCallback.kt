/*
 * Routes a loaded media list into one RecoverViewModel state chosen by mode, after filtering it by
 * file name or media kind, and clears the busy flag the calling load function raised beforehand.
 * Each load function passes one mode for its API 30+ path and another for its legacy path, and
 * those two modes store the same filtered list. Modes 2 and 3 hand their list over with postValue,
 * which may be called from a background thread. The other modes assign value directly and clear a
 * flag, so they must run on the main thread.
 */
package app.gallery

import android.util.Log
import com.syneza.statussaver.models.gallery.Media

/**
 * Consolidated callback for media list operations.
 * Set mode to distinguish between different UI behaviors.
 */
class MediaListCallback(
    private val mode: Int,
    private val viewModel: RecoverViewModel
) : (List<Media>) -> Unit {

    /**
     * Only the branch matching mode runs; a mode outside 0 to 12, negatives included, takes the
     * else branch, which stores the same list as mode 12.
     */
    override fun invoke(files: List<Media>) {
        when (mode) {
            0 -> { // loadMediaCoroutine (API 30+)
                viewModel.progressLiveData.value = false
                // The .nomedia test ignores case and items whose isAudio() is true are dropped, so
                // a list of a.jpg and x.NOMEDIA keeps only a.jpg.
                viewModel.savedState.value = files
                    .filter { !it.name.endsWith(".nomedia", true) && !it.isAudio() }.toList()
            }
            1 -> { // loadMediaCoroutine (legacy)
                viewModel.progressLiveData.value = false
                viewModel.savedState.value = files
                    .filter { !it.name.endsWith(".nomedia", true) && !it.isAudio() }.toList()
            }
            2 -> { // loadAllMediaCoroutine (runs on an IO thread, so the value is posted)
                viewModel.pathState.postValue(files)
            }
            3 -> { // loadMediaByTypeCoroutine
                Log.e("localFile", "called")
                // doneLiveData picks the kind to keep: 1 keeps images, 2 keeps videos, and any
                // other value, null included, passes the whole list through.
                val filtered = when (viewModel.doneLiveData.value) {
                    1 -> files.filter { it.isImage() }
                    2 -> files.filter { it.isVideo() }
                    else -> files
                }
                viewModel.countState.postValue(filtered as MutableList<Media>)
            }
            4 -> { // loadMediaByTypeSafeCoroutine (API 30+)
                viewModel.imagesState.value = files
                    .filter { !it.name.endsWith(".nomedia") && !it.isAudio() }.toList()
                viewModel.scanLiveData.value = false
            }
            5 -> { // loadMediaByTypeSafeCoroutine (legacy)
                viewModel.imagesState.value = files
                    .filter { !it.name.endsWith(".nomedia") && !it.isAudio() } as MutableList<Media>
                viewModel.scanLiveData.value = false
            }
            6 -> { // loadJpgFilesCoroutine (API 30+)
                viewModel.messageLiveData.value = false
                // The suffix test ignores case, so IMG.JPG is kept but photo.jpeg is dropped.
                viewModel.loadedState.value = files.filter { it.name.endsWith(".jpg", true) }.toList()
            }
            7 -> { // loadJpgFilesCoroutine (legacy)
                viewModel.loadedState.value = files.filter { it.name.endsWith(".jpg", true) }.toList()
                viewModel.messageLiveData.value = false
            }
            8 -> { // loadMp4FilesCoroutine (API 30+)
                viewModel.selectionLiveData.value = false
                // The suffix test ignores case, so clip.MP4 is kept and clip.mov is dropped.
                viewModel.failedState.value = files.filter { it.name.endsWith(".mp4", true) }.toList()
            }
            9 -> { // loadMp4FilesCoroutine (legacy)
                viewModel.selectionLiveData.value = false
                viewModel.failedState.value = files.filter { it.name.endsWith(".mp4", true) }.toList()
            }
            10 -> {
                // Keeps names ending in .jpg in any case for videosState, then clears
                // loadingLiveData.
                viewModel.videosState.value = files.filter { it.name.endsWith(".jpg", true) }.toList()
                viewModel.loadingLiveData.value = false
            }
            11 -> {
                viewModel.videosState.value = files.filter { it.name.endsWith(".jpg", true) }.toList()
                viewModel.loadingLiveData.value = false
            }
            12 -> {
                // Stores names ending in .mp4 in any case in deletedState; this mode clears
                // resultLiveData before storing, while the else branch clears it after.
                viewModel.resultLiveData.value = false
                viewModel.deletedState.value = files.filter { it.name.endsWith(".mp4", true) }.toList()
            }
            else -> {
                viewModel.deletedState.value = files.filter { it.name.endsWith(".mp4", true) }.toList()
                viewModel.resultLiveData.value = false
            }
        }
    }
}
