/*
 * Launches a load of saved media of type 2 on the IO dispatcher and returns without waiting;
 * MediaListCallback mode 2 hands the list to pathState.
 */
package app.gallery

import app.gallery2.CacheRepository
import app.gallery2.loadSavedMediaSuspend
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun loadAllMediaCoroutine(viewModel: RecoverViewModel) {
    val repo = viewModel.recoverRepo
    CoroutineScope(Dispatchers.IO).launch {
        (repo as CacheRepository).loadSavedMediaSuspend(2, MediaListCallback(2, viewModel))
    }
}
