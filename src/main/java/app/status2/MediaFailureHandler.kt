/*
 * Serves as a coroutine completion handler that auto-saves a newly seen status file in one of two
 * ways, chosen by which public constructor built it. When auto-save is on, each variant lists a
 * document tree, finds the entry named fileName and wraps it in a Media. For any name not ending
 * in .opus, it then starts an IO coroutine on the observer it was given. The Throwable passed in
 * is never read, so the same steps run whether the job completed normally, failed or was
 * cancelled.
 */
package app.status2

import android.os.Build
import android.os.FileObserver
import app.status.saveStatusToDownloads
import app.status.MediaStoreUris
import app.status.StatusFiles
import androidx.documentfile.provider.DocumentFile
import com.syneza.statussaver.models.gallery.Media
import coroutines.CoroutineLauncher
import kotlinx.coroutines.Dispatchers
import java.io.File
import kotlin.jvm.internal.Lambda

class MediaFailureHandler private constructor(val variant: Int, val autoSave: Boolean, val fileName: String?, val observer: FileObserver, val file: File?) : Lambda<Unit>(1), Function1<Throwable?, Unit> {

    /**
     * Variant 0 pairs with StatusFileObserver and variant 1 with StatusFileObserver2, and invoke
     * casts observer back to the matching type.
     */
    constructor(autoSave: Boolean, fileName: String?, observer: StatusFileObserver, file: File?) : this(0, autoSave, fileName, observer, file)

    constructor(autoSave: Boolean, observer: StatusFileObserver2, fileName: String?, file: File?) : this(1, autoSave, fileName, observer, file)

    override fun invoke(throwable: Throwable?) {
        when (variant) {
            0 -> {
                if (!autoSave) return
                val o = observer as StatusFileObserver
                // Variant 0 always lists the tree at businessStatusUri.
                val statusList = DocumentFile.fromTreeUri(o.appContext, MediaStoreUris.businessStatusUri)!!.listFiles()

                var statusInfo: DocumentFile? = null
                for (status in statusList) {
                    val path = status.name
                    // The first name match wins; if none matches, statusInfo stays null and
                    // toString() turns both uri and name into the text "null".
                    if (path != null && path == fileName) {
                        statusInfo = status
                        break
                    }
                }

                try {
                    val uri = statusInfo?.uri.toString()
                    val name = statusInfo?.name.toString()
                    val media = Media(name = name, uri = uri)

                    if (fileName != null && !fileName.endsWith(".opus")) {
                        // On API 30 and up the media is saved through saveStatusToDownloads with a
                        // callback that ignores its result; below that, the local file is copied
                        // into the download folder, overwriting any file of the same name.
                        if (Build.VERSION.SDK_INT >= 30) {
                            o.appContext.saveStatusToDownloads(media, NoOpBooleanLambda.NO_OP)
                        } else if (file != null) {
                            file.copyTo(File(StatusFiles.statusDownloadPath, file.name), true)
                        }
                        // A database record is still saved in a new IO coroutine even when file is
                        // null and nothing was copied.
                        CoroutineLauncher.launch(CoroutineLauncher.createScope(Dispatchers.IO)) {
                            o.saveMediaCoroutine(media)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            else -> {
                if (!autoSave) return
                val o = observer as StatusFileObserver2
                // The observer's sourceType picks the tree: 1 selects statusUri, 2 selects
                // businessStatusUri, and any other value selects defaultStatusUri.
                val mediaUri = when (o.sourceType) {
                    1 -> MediaStoreUris.statusUri
                    2 -> MediaStoreUris.businessStatusUri
                    else -> MediaStoreUris.defaultStatusUri
                }
                val statusList = DocumentFile.fromTreeUri(o.context, mediaUri)!!.listFiles()

                var statusInfo: DocumentFile? = null
                for (status in statusList) {
                    val path = status.name
                    if (path != null && path == fileName) {
                        statusInfo = status
                        break
                    }
                }

                try {
                    val uri = statusInfo?.uri.toString()
                    val name = statusInfo?.name.toString()
                    val media = Media(name = name, uri = uri)

                    if (fileName != null && !fileName.endsWith(".opus")) {
                        CoroutineLauncher.launch(CoroutineLauncher.createScope(Dispatchers.IO)) {
                            // Variant 1 copies nothing here. It passes the media and file to
                            // saveMediaJob.
                            o.saveMediaJob(media, file)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
