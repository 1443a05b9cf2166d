/*
 * Loads media into savedState without .nomedia entries or audio; progressLiveData stays true until
 * MediaListCallback mode 0 or 1 resets it, or an API 30+ exception does.
 */
package app.gallery

import android.os.Build

suspend fun loadMediaCoroutine(viewModel: RecoverViewModel) {
    viewModel.progressLiveData.value = true
    val repo = viewModel.recoverRepo
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
        repo.loadFilesLegacy(MediaListCallback(1, viewModel))
    } else {
        try {
            viewModel.recoverRepo.loadFiles(".jpg", MediaListCallback(0, viewModel))
        } catch (e: Exception) {
            e.printStackTrace()
            viewModel.progressLiveData.value = false
        }
    }
}
