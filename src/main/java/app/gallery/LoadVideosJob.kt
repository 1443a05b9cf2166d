package app.gallery

import android.os.Build
import app.gallery2.CacheRepository

internal suspend fun RecoverViewModel.loadVideos(type: Int) {
    // Set at once (viewModelScope runs on the main thread): the scan below can end before a
    // posted true would arrive, and that late true would keep the spinner on.
    resultLiveData.value = true

    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
        (recoverRepo as CacheRepository).scanFilesLegacy(type, MediaListCallback(13, this))
    } else {
        // Android 11+ scans by file extension
        try {
            (recoverRepo as CacheRepository).scanFiles(type, ".mp4", MediaListCallback(12, this))
        } catch (e: Exception) {
            e.printStackTrace()
            // A failed scan resets the shared loading flag and resultLiveData.
            loadingLiveData.value = false
            resultLiveData.value = false
        }
    }
}
