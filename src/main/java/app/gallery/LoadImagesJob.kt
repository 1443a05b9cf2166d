/*
 * Sets the loading flag, then scans through CacheRepository: a legacy scan below Android 11,
 * otherwise a ".jpg" scan, each with its own callback code.
 */
package app.gallery

import android.os.Build
import android.util.Log
import app.gallery2.CacheRepository

internal suspend fun RecoverViewModel.loadImages(type: Int) {
    Log.e("loadImages", "called type $type")
    loadingLiveData.value = true

    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
        (recoverRepo as CacheRepository).scanFilesLegacy(type, MediaListCallback(11, this))
    } else {
        // Android 11+ scans by file extension
        try {
            (recoverRepo as CacheRepository).scanFiles(type, ".jpg", MediaListCallback(10, this))
        } catch (e: Exception) {
            e.printStackTrace()
            // Only the Android 11+ scan is caught, and a failure there clears the loading flag.
            loadingLiveData.value = false
        }
    }
}
