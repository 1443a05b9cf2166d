package app.media

import com.syneza.statussaver.models.gallery.Media

/**
 * Lists the statuses of the WhatsApp folders. The legacy calls read the folders as files (below
 * Android 11), the others through the granted SAF tree.
 */
interface MediaRepository {
    suspend fun loadFiles(ext: String, listener: (List<Media>) -> Unit)

    suspend fun loadFilesLegacy(listener: (List<Media>) -> Unit)

    suspend fun loadFilesByType(type: Int, ext: String, listener: (List<Media>) -> Unit)

    suspend fun loadFilesByTypeLegacy(type: Int, listener: (List<Media>) -> Unit)
}
