/*
 * Collects all stored messages when whatsAppKind is 0, or one app's messages otherwise, into the
 * owner through the kind-0 collector, which keeps one message per tag.
 */
package app.recovery

import app.gallery2.CacheRepository

class LoadMessagesCoroutine(
    private val owner: HomeViewModel,
    private val whatsAppKind: Int
) {

    suspend operator fun invoke() {
        val repo = owner.repository as CacheRepository
        val dao = repo.database.getMessageDao()

        val flow = if (whatsAppKind == 0) {
            dao.allMessages()
        } else {
            dao.messagesByApp(whatsAppKind)
        }

        flow.collect(RecoveryFlowCollector(owner, 0))
    }
}
