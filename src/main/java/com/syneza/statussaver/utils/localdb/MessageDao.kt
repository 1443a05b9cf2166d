/*
 * Room data access for recovered messages. The list queries return Flows, while lookups, counts,
 * inserts and deletes are suspend calls. Lists over the whole table or one app put the highest id
 * first, and lists within one chat put the lowest id first.
 */
package com.syneza.statussaver.utils.localdb

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import com.syneza.statussaver.models.gallery.MessageRecovery
import kotlinx.coroutines.flow.Flow

/**
 * Messages recovered from WhatsApp notifications, in the message_recovery table. whatsApp tells
 * the app (1 WhatsApp, 2 Business); tag groups the messages of one chat.
 */
@Dao
interface MessageDao {

    /**
     * Room emits a new list whenever the table changes, so collectors see inserts and deletes
     * without querying again.
     */
    @Query("SELECT * FROM message_recovery ORDER BY id DESC")
    fun allMessages(): Flow<List<MessageRecovery>>

    @Query("SELECT * FROM message_recovery WHERE whatsApp = :whatsApp ORDER BY id DESC")
    fun messagesByApp(whatsApp: Int): Flow<List<MessageRecovery>>

    /**
     * A null tag makes the test tag = NULL, which SQL never treats as true, so the Flow then emits
     * only empty lists.
     */
    @Query("SELECT * FROM message_recovery WHERE tag = :tag ORDER BY id")
    fun messagesByTag(tag: String?): Flow<List<MessageRecovery>>

    @Query("SELECT * FROM message_recovery WHERE tag = :tag AND whatsApp = :whatsApp ORDER BY id")
    fun messagesByTagAndApp(tag: String?, whatsApp: Int): Flow<List<MessageRecovery>>

    /**
     * Returns null when no row has that messageId, and just one row when several share it.
     */
    @Query("SELECT * FROM message_recovery WHERE messageId = :messageId LIMIT 1")
    suspend fun messageByMessageId(messageId: Int): MessageRecovery?

    @Query("SELECT * FROM message_recovery WHERE tag = :tag")
    suspend fun messagesWithTag(tag: String?): List<MessageRecovery>

    @Query("SELECT COUNT(*) FROM message_recovery WHERE counter = 1 AND tag = :tag")
    suspend fun countByTag(tag: String?): Int

    @Insert
    suspend fun insert(messageRecovery: MessageRecovery)

    @Delete
    suspend fun delete(messageRecovery: MessageRecovery)

    @Query("DELETE FROM message_recovery WHERE id = :id")
    suspend fun deleteById(id: Int)

    @Query("DELETE FROM message_recovery WHERE tag = :tag")
    suspend fun deleteByTag(tag: String)

    /**
     * Deletes every message of the given chats.
     */
    @Query("DELETE FROM message_recovery WHERE tag IN (:tags)")
    suspend fun deleteTags(tags: List<String>)
}
