/*
 * Deletes one message recovery from the owner's cache repository, using a new IO-dispatched scope
 * of its own.
 */
package app.recovery

import app.gallery2.CacheRepository
import app.gallery2.deleteRecoveriesSuspend
import com.syneza.statussaver.models.gallery.MessageRecovery
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DeleteMessageCoroutine(
    private val owner: HomeViewModel,
    private val recovery: MessageRecovery
) {

    suspend operator fun invoke() {
        val repo = owner.repository as CacheRepository
        // The launch is not joined, so invoke returns before the deletion runs or finishes.
        CoroutineScope(Dispatchers.IO).launch {
            arrayListOf(recovery).deleteRecoveriesSuspend(repo)
        }
    }
}
