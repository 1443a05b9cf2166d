package app.gallery2

import com.syneza.statussaver.models.gallery.MessageRecovery
import common.AppHelpers

/**
 * Stores a message read from a notification, unless one with its messageId is already stored.
 */
class RecoverMessages(private val repo: CacheRepository, private val messageRecovery: MessageRecovery) {

    suspend fun run() {
        AppHelpers.insertRecoveryIfAbsent(repo.database.messageDao(), messageRecovery)
    }
}
