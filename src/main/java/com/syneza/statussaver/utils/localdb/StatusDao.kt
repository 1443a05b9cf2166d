/*
 * Room access for saved statuses. Rows are inserted or replaced, listed by type with the latest
 * lastModifiedTime first, and deleted by file name.
 */
package com.syneza.statussaver.utils.localdb

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.syneza.statussaver.models.gallery.Media

/**
 * Saved statuses, one row per saved file, in the Saved_Media table.
 */
@Dao
interface StatusDao {

    /**
     * On a key conflict the old row is replaced, and the new row's id is returned.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAndGetId(media: Media): Long

    @Query("SELECT * FROM Saved_Media WHERE type= :type ORDER BY lastModifiedTime DESC")
    suspend fun savedMediaByType(type: Int): List<Media>

    @Query("DELETE FROM Saved_Media WHERE name = :name")
    suspend fun deleteByName(name: String)
}
