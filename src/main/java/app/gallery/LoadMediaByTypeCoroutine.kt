/*
 * Launches an IO-dispatcher load of saved media of the given type and returns at once;
 * MediaListCallback mode 3 narrows it and posts to countState.
 */
package app.gallery

import app.gallery2.CacheRepository
import app.gallery2.loadSavedMediaSuspend
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun loadMediaByTypeCoroutine(viewModel: RecoverViewModel, type: Int) {
    val repo = viewModel.recoverRepo
    CoroutineScope(Dispatchers.IO).launch {
        (repo as CacheRepository).loadSavedMediaSuspend(type, MediaListCallback(3, viewModel))
    }
}
