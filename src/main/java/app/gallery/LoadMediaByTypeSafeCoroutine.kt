/*
 * Loads media of the given type into imagesState with scanLiveData set true; MediaListCallback
 * mode 4 or 5 clears it afterwards, and on API 30+ so does a thrown exception.
 */
package app.gallery

import android.os.Build

suspend fun loadMediaByTypeSafeCoroutine(viewModel: RecoverViewModel, type: Int) {
    viewModel.scanLiveData.value = true
    val repo = viewModel.recoverRepo
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
        repo.loadFilesByTypeLegacy(type, MediaListCallback(5, viewModel))
    } else {
        try {
            repo.loadFilesByType(type, ".jpg", MediaListCallback(4, viewModel))
        } catch (e: Exception) {
            e.printStackTrace()
            viewModel.scanLiveData.value = false
        }
    }
}
