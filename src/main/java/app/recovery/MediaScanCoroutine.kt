/*
 * Lists the files in one or all three recover directories, wraps each file as a MediaRecovery, and
 * passes the whole list to the owner on the main thread.
 */
package app.recovery

import android.content.Context
import app.status.StatusFiles
import com.syneza.statussaver.models.gallery.MediaRecovery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class MediaScanCoroutine(
    private val whatsAppKind: Int,
    private val context: Context,
    private val owner: HomeViewModel
) {

    suspend operator fun invoke() {
        fun fileToRecovery(file: File, id: Int): MediaRecovery {
            return MediaRecovery(
                id,
                file.toString(),
                file.name,
                "",
                file.lastModified().toString()
            )
        }

        val type = whatsAppKind

        // Kinds 1 to 3 pick a single directory, and any other kind, including 0, scans all three.
        val fileList = when (type) {
            1 -> listOf(StatusFiles.getRecoverDir(context, "Whatsapp"))
            2 -> listOf(StatusFiles.getRecoverDir(context, "BA"))
            3 -> listOf(StatusFiles.getRecoverDir(context, "GB"))
            else -> listOf(
                StatusFiles.getRecoverDir(context, "Whatsapp"),
                StatusFiles.getRecoverDir(context, "BA"),
                StatusFiles.getRecoverDir(context, "GB")
            )
        }

        val result = ArrayList<MediaRecovery>()

        var counter = 0

        fileList.forEach { dir ->
            counter += 1
            // listFiles returns null for a missing or unreadable directory, so that directory is
            // skipped and adds nothing.
            dir.listFiles()?.forEach { file ->
                val id = if (type <= 0) counter else type
                result += fileToRecovery(file, id)
            }
        }

        withContext(Dispatchers.Main) {
            owner.setMedia(result)
        }
    }
}
