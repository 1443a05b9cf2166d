package app.gallery2

import android.content.Context
import app.media.MediaRepository
import app.preferences.PreferenceStore
import app.status.StatusFiles
import com.syneza.statussaver.models.gallery.Media
import com.syneza.statussaver.utils.localdb.AppDatabase
import java.io.File

/**
 * The app's repository: status folders (files or SAF tree), saved statuses and recovered
 * messages in the database. Its other members are the extension functions of this package.
 */
class CacheRepository(val database: AppDatabase, val context: Context) : MediaRepository {

    val preferences = lazy { PreferenceStore(context) }

    override suspend fun loadFiles(ext: String, listener: (List<Media>) -> Unit) {
        loadTreeMediaSuspend(listener)
    }

    override suspend fun loadFilesLegacy(listener: (List<Media>) -> Unit) {
        loadFileMediaSuspend(listener)
    }

    override suspend fun loadFilesByType(type: Int, ext: String, listener: (List<Media>) -> Unit) {
        loadMediaSuspend(type, listener)
    }

    override suspend fun loadFilesByTypeLegacy(type: Int, listener: (List<Media>) -> Unit) {
        scanFilesLegacy(type, listener)
    }

    suspend fun scanFiles(type: Int, ext: String, listener: (List<Media>) -> Unit) {
        loadMediaSuspend(type, listener)
    }

    /**
     * Type 2 reads the business folder; any other type the main folder when it exists, else the
     * alternate one, as loadMediaSuspend does for the SAF tree.
     */
    fun scanFilesLegacy(type: Int, listener: (List<Media>) -> Unit) {
        val mediaType: Int
        val dir: File = if (type == 2) {
            mediaType = 2
            if (StatusFiles.waBusinessStatusDir.exists()) StatusFiles.waBusinessStatusDir else StatusFiles.waBusinessStatusAltDir
        } else if (StatusFiles.waStatusDir.exists()) {
            mediaType = 1
            StatusFiles.waStatusDir
        } else {
            mediaType = 3
            StatusFiles.waStatusAltDir
        }
        val list = mutableListOf<Media>()
        dir.listFiles()?.forEach {
            list.add(Media(mediaType, name = it.name, path = it.absolutePath, uri = it.absolutePath))
        }
        listener(list)
    }
}
