/*
 * Saves a newly seen status into the downloads folder and records it in the database. On Android
 * 11 and later it goes through saveStatusToDownloads; earlier versions copy the file directly. If
 * the result is a real file, the media's uri and path point at it; otherwise the path falls back
 * to the source file. Any exception is printed and skips the insert and the event.
 */
package app.status2

import android.os.Build
import app.status.MediaFlows
import app.status.saveStatusToDownloads
import app.status.StatusFiles
import com.syneza.statussaver.models.gallery.Media
import com.syneza.statussaver.utils.localdb.AppDatabase
import java.io.File

suspend fun StatusFileObserver2.saveMediaJob(media: Media, file: File?) {
    try {
        val saved = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            context.saveStatusToDownloads(
                media
            ) { }
            File(StatusFiles.statusDownloadPath, media.name)
        } else if (file != null) {
            file.copyTo(File(StatusFiles.statusDownloadPath, file.name))
            File(StatusFiles.statusDownloadPath, file.name)
        } else {
            File(StatusFiles.statusDownloadPath, "")
        }

        // The else branch's file is never counted as saved, so the path then comes from the source
        // file or stays unchanged.
        if (saved.isFile) {
            media.uri = saved.absolutePath
            media.path = saved.absolutePath
        } else {
            media.path = file?.path ?: media.path
        }
        media.type = sourceType
        media.name = file?.name ?: media.name
        media.lastModifiedTime = System.currentTimeMillis()
        AppDatabase.getInstance(context).statusDao()
            .insertAndGetId(media)
        MediaFlows.emitMediaEvent(0)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
