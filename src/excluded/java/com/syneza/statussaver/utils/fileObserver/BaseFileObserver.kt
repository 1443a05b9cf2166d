/*
 * Watches a directory for every FileObserver event and reacts to attribute changes, finished
 * writes, moves into the folder and deletions. For those, onEvent maps the file name to a WhatsApp
 * media folder by extension, points destinationFile into the app's recovery/savedMedia folder,
 * reads the preferences and then hands off to the subclass through onEventCreated. copyFile keeps
 * a copy of the source there, and deleteFile moves that saved copy into recovery/recover and posts
 * a notification. Both helpers read state that onEvent sets, so they only see current values when
 * called after it.
 */
package com.syneza.statussaver.utils.fileObserver

import android.content.Context
import android.os.Environment
import android.os.FileObserver
import android.util.Log

import helpers.MediaUtils
import helpers.Notifier

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import notifications.showRecoverNotification

import prefs.AppPreferences

abstract class BaseFileObserver(path: String, val applicationContext: Context) : FileObserver(path, FileObserver.ALL_EVENTS) {
    var srcFile: File? = null
    lateinit var destinationFile: File
    val preferences by lazy { AppPreferences() }
    var isWhatsapp = true
    var isForRecover = false
    var directory = ""
    /**
     * Errors are logged rather than thrown, including reading destinationFile before onEvent set
     * it; copyTo does not overwrite, so copying a name already saved fails and is logged.
     */
    fun copyFile() {
        try {
            val destinationFile = this.destinationFile
            srcFile?.let { source ->
                source.copyTo(destinationFile)
            }
        } catch (e: Exception) {
            Log.e("TAG", e.toString())
        }
    }

    /**
     * For example, with directory Whatsapp and s a.jpg, the saved copy of srcFile is moved to
     * filesDir/recovery/recover/Whatsapp/a.jpg. The saved copy is looked up by srcFile's name, not
     * by s; no match or a failed rename leaves recovered false and sends no notification.
     */
    fun deleteFile(s: String?) {
        if (isForRecover) {
            val pathTemp: String =
                applicationContext.filesDir.toString() + "/recovery/recover/" + directory + "/" + s
            val recoverFile = File(pathTemp)

            // Saved copy of the source file, moved into the recovery folder below
            val from =
                srcFile?.let { original ->
                    File("${applicationContext.filesDir}/recovery/savedMedia")
                        .listFiles()?.find { file ->
                            file.name == original.name
                        }

                }
            var recovered = false
            try {
                recovered = from?.renameTo(recoverFile) == true
            } catch (e: Exception) {
                Log.e("fileException", e.message.toString())
            }
            if (recovered) {
                showRecoverNotification(
                    applicationContext,
                    "Status Saver has recovered media",
                    "click here to see deleted media"
                )
                CoroutineScope(Dispatchers.IO).launch {
                    Notifier.send(5)
                }
            }
        } else {
            Log.e("renameTo", "no")
        }
    }

    override fun onEvent(i: Int, s: String?) {
        // Compared with equality, so only events whose code exactly matches one of these four are
        // handled.
        if (i == ATTRIB || i == CLOSE_WRITE || i == MOVED_TO || i == DELETE) {
            Log.e("filePath", s.toString())
            isWhatsapp = preferences.getBoolean("whatsapp", true)
            // The extension picks the folder: .jpg goes to Images, .mp4 to Video, and any other
            // name to Documents.
            srcFile = if (!s.isNullOrEmpty() && s.endsWith(".jpg")) {
                File(
                    Environment.getExternalStorageDirectory()
                        .toString() +
                    File.separator +
                    "Android/media/com.whatsapp/WhatsApp/Media/Whatsapp Images" +
                    File.separator + s
                )

            } else if (!s.isNullOrEmpty() && s.endsWith(".mp4")) {
                File(
                    Environment.getExternalStorageDirectory()
                        .toString() +
                    File.separator +
                    "Android/media/com.whatsapp/WhatsApp/Media/Whatsapp Video" +
                    File.separator + s
                )
            } else {
                File(
                    Environment.getExternalStorageDirectory()
                        .toString() +
                    File.separator +
                    "Android/media/com.whatsapp/WhatsApp/Media/Whatsapp Documents" +
                    File.separator + s
                )
            }


            MediaUtils.createRecoveryDirectories(applicationContext)
            // This name becomes the subfolder deleteFile moves recovered files into.
            directory = if (isWhatsapp) "Whatsapp" else "BA"
            destinationFile = File("${applicationContext.filesDir}/recovery/savedMedia/$s")
            // Read on every event, so a change to the preference applies from the next event on.
            isForRecover = preferences.getBoolean("recover_message", false)
            // Called last, after every field the subclass may use has been set for this event.
            onEventCreated(i, s)
        }
    }


    abstract fun onEventCreated(i: Int, s: String?)
}
