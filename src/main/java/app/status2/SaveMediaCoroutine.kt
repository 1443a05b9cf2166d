/*
 * Records a status in the local database: it points the media at the downloaded copy when one
 * exists, stamps it, inserts it and emits media event 0.
 */
package app.status2

import app.status.MediaFlows
import app.status.StatusFiles
import com.syneza.statussaver.models.gallery.Media
import com.syneza.statussaver.utils.localdb.AppDatabase
import java.io.File

suspend fun StatusFileObserver.saveMediaCoroutine(media: Media) {
    val file = File(StatusFiles.statusDownloadPath, media.name)

    if (file.exists()) {
        media.uri = file.absolutePath
        media.path = file.absolutePath
    } else {
        // With no downloaded copy, path reuses the source uri.
        media.path = media.uri
    }
    media.type = mode
    media.lastModifiedTime = System.currentTimeMillis()
    val dao = AppDatabase.getInstance(appContext).statusDao()
    dao.insertAndGetId(media)
    MediaFlows.emitMediaEvent(0)
}
