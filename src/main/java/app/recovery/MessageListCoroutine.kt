/*
 * Deletes a list of message recoveries from the owner's cache repository, launching the work on a
 * new IO scope.
 */
package app.recovery

import app.gallery2.CacheRepository
import app.gallery2.deleteRecoveriesSuspend
import com.syneza.statussaver.models.gallery.MessageRecovery
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MessageListCoroutine(
    private val owner: HomeViewModel,
    private val messages: ArrayList<MessageRecovery>
) {

    suspend operator fun invoke() {
        val repo = owner.repository as CacheRepository
        // invoke does not wait for this launched job, so the deletion may still be running when it
        // returns.
        CoroutineScope(Dispatchers.IO).launch {
            messages.deleteRecoveriesSuspend(repo)
        }
    }
}
