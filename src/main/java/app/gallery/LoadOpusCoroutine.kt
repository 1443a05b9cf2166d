/*
 * Runs a load of the given media type, asking for .opus on API 30+, and drops the resulting list
 * through an EmptyListCallback.
 */
package app.gallery

import android.os.Build

suspend fun loadOpusCoroutine(viewModel: RecoverViewModel, type: Int) {
    val repo = viewModel.recoverRepo
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
        repo.loadFilesByTypeLegacy(type, EmptyListCallback.NO_OP_ALT)
    } else {
        try {
            repo.loadFilesByType(type, ".opus", EmptyListCallback.NO_OP)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
