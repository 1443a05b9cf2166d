/*
 * Streams the owner's messages for one tag through start, error and collect actions, taking them
 * from all apps when whatsAppKind is 0 and from that one app otherwise.
 */
package app.recovery

import app.gallery2.CacheRepository
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onStart

class FilterMessagesCoroutine(
    private val owner: HomeViewModel,
    private val tag: String?,
    private val whatsAppKind: Int
) {

    suspend operator fun invoke() {
        val repo = owner.repository as CacheRepository
        val dao = repo.database.getMessageDao()

        val flow = if (whatsAppKind == 0) {
            dao.messagesByTag(tag)
        } else {
            dao.messagesByTagAndApp(tag, whatsAppKind)
        }

        // collectLatest cancels an unfinished collect action as soon as a newer list is emitted,
        // and the error action is built with kind 0.
        flow.onStart { MessagesStartAction(owner).invoke(this) }
            .catch { cause -> MessagesErrorAction(owner, 0).invoke(this, cause) }
            .collectLatest { messages -> MessagesCollectAction(owner).invoke(messages) }
    }
}
