/*
 * Receives file-system events for one directory, keeps only close-after-write, delete,
 * attribute-change and moved-to, and passes each kept event to the subclass's handleEvent. Before
 * that call it records in mediaFile a path under a fixed external-storage media folder, chosen by
 * the name's extension. restoreSavedFile is the shared restore step: it moves a saved copy whose
 * name matches mediaFile from savedMedia/<type> to recover/<type>/<s>, then emits a media event
 * and shows a notification.
 */
package app.recovery2

import android.content.Context
import android.os.Environment
import android.os.FileObserver
import android.util.Log
import app.support.AppUtils
import prefs.AppPreferences
import app.status.MediaFlows
import app.status.StatusFiles
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

abstract class BaseRecoveryObserver(path: String, private val context: Context) : FileObserver(
    path,
    ALL_EVENTS
) {
    val lazyHelper: AppPreferences by lazy { AppPreferences() }
    /**
     * Overwritten on every kept event and read by restoreSavedFile, so a restore matches the most
     * recent event's file name.
     */
    private var mediaFile: File? = null
    override fun onEvent(event: Int, path: String?) {
        // Compared with ==, so an event value that carries any bit besides one of these four is
        // dropped.
        if (event == CLOSE_WRITE || event == DELETE || event == ATTRIB || event == MOVED_TO) {
            CoroutineScope(Dispatchers.IO).launch {
                lazyHelper.getInt("whatsapp", 1)
            }
            // The suffix checks are case-sensitive: x.jpg goes to the images folder, while X.JPG
            // and any null or empty path fall to the documents branch.
            mediaFile = when {
                !path.isNullOrEmpty() && path.endsWith(".jpg") -> {
                    File(
                        Environment.getExternalStorageDirectory()
                            .toString() + File.separator + "Android/media/com.whatsapp/WhatsApp/Media/Whatsapp Images" + File.separator + path
                    )
                }

                !path.isNullOrEmpty() && path.endsWith(".mp4") -> {
                    File(
                        Environment.getExternalStorageDirectory()
                            .toString() + File.separator + "Android/media/com.whatsapp/WhatsApp/Media/Whatsapp Video" + File.separator + path
                    )
                }

                else -> {
                    File(
                        Environment.getExternalStorageDirectory()
                            .toString() + File.separator + "Android/media/com.whatsapp/WhatsApp/Media/Whatsapp Documents" + File.separator + path
                    )
                }
            }

            StatusFiles.createRecoveryDirs(context)
            val savedMedia =
                File((context.filesDir.toString() + "/recovery/" + "savedMedia/" + path))
            lazyHelper.getBoolean("recover_message", false)
            // The subclass gets the original path, not mediaFile.
            handleEvent(event, path)
        }
    }

    abstract fun handleEvent(event: Int, path: String?)
    fun restoreSavedFile(s: String, type: String){
        // For type images and s x.jpg this is filesDir/recovery/recover/images/x.jpg.
        val recoverStatus: File = File((context.filesDir.toString() +"/recovery/"+"recover/"+type+"/"+s))
        try {
        // listFiles returns null for a missing folder, so then nothing is restored.
        val files: Array<out File> = File(context.filesDir.toString() + "/recovery/" + "savedMedia/" + type).listFiles() ?: emptyArray()
        // Look up the saved copy of the last observed media file
        val process = mediaFile?.let { pro ->
            files.find { it.name == pro.name }
        }
        if (process != null) {
                // When the rename succeeds, the saved copy leaves savedMedia, so a later restore
                // with the same name finds nothing.
                process.renameTo(recoverStatus)
            CoroutineScope(Dispatchers.IO).launch {
                MediaFlows.emitMediaEvent(5)
            }
            AppUtils.showRecoveredNotification(context, isForDeleted = true)

        }

        } catch (  e : Exception){
       Log.e("fileException", e.message.toString())
    }

    }
}
