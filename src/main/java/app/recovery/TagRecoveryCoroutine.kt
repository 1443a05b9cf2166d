/*
 * Deletes the media in the owner's repository that match tag by name, launched on a separate IO
 * scope that invoke does not wait for.
 */
package app.recovery

import app.gallery2.CacheRepository
import app.gallery2.deleteMediaByNameSuspend
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TagRecoveryCoroutine(
    private val owner: HomeViewModel,
    private val tag: String
) {

    suspend operator fun invoke() {
        val repo = owner.repository as CacheRepository
        CoroutineScope(Dispatchers.IO).launch {
            repo.deleteMediaByNameSuspend(tag)
        }
    }
}
