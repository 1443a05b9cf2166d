/*
 * Loads media into loadedState, keeping .jpg names, with messageLiveData true until
 * MediaListCallback mode 6 or 7 clears it, or an API 30+ exception does.
 */
package app.gallery

import android.os.Build

suspend fun loadJpgFilesCoroutine(viewModel: RecoverViewModel) {
    viewModel.messageLiveData.value = true
    val repo = viewModel.recoverRepo
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
        repo.loadFilesLegacy(MediaListCallback(7, viewModel))
    } else {
        try {
            viewModel.recoverRepo.loadFiles(".jpg", MediaListCallback(6, viewModel))
        } catch (e: Exception) {
            e.printStackTrace()
            viewModel.messageLiveData.value = false
        }
    }
}
