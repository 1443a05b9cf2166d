/*
 * Removes the status entries whose name matches media.name, using the status DAO.
 */
package app.gallery2

import com.syneza.statussaver.models.gallery.Media

suspend fun CacheRepository.deleteMediaSuspend(media: Media) {
    val cursor = database.statusDao()
    cursor.deleteByName(media.name)
}
