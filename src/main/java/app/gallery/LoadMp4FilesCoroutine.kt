/*
 * Loads media into failedState, keeping .mp4 names, with selectionLiveData true until
 * MediaListCallback mode 8 or 9 resets it, or an API 30+ exception does.
 */
package app.gallery

import android.os.Build

suspend fun loadMp4FilesCoroutine(viewModel: RecoverViewModel) {
    viewModel.selectionLiveData.value = true
    val repo = viewModel.recoverRepo
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
        repo.loadFilesLegacy(MediaListCallback(9, viewModel))
    } else {
        try {
            viewModel.recoverRepo.loadFiles(".mp4", MediaListCallback(8, viewModel))
        } catch (e: Exception) {
            viewModel.selectionLiveData.value = false
            e.printStackTrace()
        }
    }
}
