/*
 * Fetches saved media of the given type from the status DAO and gives that list to the listener
 * unchanged.
 */
package app.gallery2

import com.syneza.statussaver.models.gallery.Media

suspend fun CacheRepository.loadSavedMediaSuspend(type : Int, listener : (List<Media>) -> Unit) {
    val statement = database.statusDao()
    // Results come newest first by lastModifiedTime.
    val result = statement.savedMediaByType(type)
    listener(result)
}
