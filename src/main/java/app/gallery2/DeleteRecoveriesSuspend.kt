/*
 * Deletes every recovered message in the list by its id, one DAO call per element.
 */
package app.gallery2

import com.syneza.statussaver.models.gallery.MessageRecovery

suspend fun ArrayList<MessageRecovery>.deleteRecoveriesSuspend(repo : CacheRepository) {
    map {
        val dbQ = repo.database.messageDao()
        dbQ.deleteById(it.id)
    }
}
