/*
 * Removes the given messages' tags through the message DAO, calling it directly in the caller's
 * coroutine instead of launching a new job.
 */
package app.recovery

import app.gallery2.CacheRepository
import com.syneza.statussaver.models.gallery.MessageRecovery

class TagsTransactionCoroutine(
    private val owner: HomeViewModel,
    private val messages: ArrayList<MessageRecovery>
) {

    suspend operator fun invoke() {
        val messageRepo = owner.repository as CacheRepository
        // distinct passes each tag once, so several messages sharing a tag produce a single entry.
        val tagsToDelete = messages
            .map { it.tag }
            .distinct()
        val dao = messageRepo.database.getMessageDao()
        dao.deleteTags(tagsToDelete)
    }
}
