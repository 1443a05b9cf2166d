package app.recovery2

import android.content.Context
import app.status.StatusFiles
import java.io.File

/** The deleted-media watcher of one folder of images, videos or voice notes. */
class MediaFolderRecoveryObserver(context: Context, rootPath: String, type: String) :
    MediaRecoveryObserver(context, rootPath, null, type)

/** The deleted-media watcher of one documents folder. */
class DocumentFolderRecoveryObserver(context: Context, rootPath: String, type: String) :
    DocumentRecoveryObserver(context, rootPath, null, type)

/**
 * Starts the deleted-media watchers on the media folders of WhatsApp, Business and GB that exist.
 * Each keeps a copy of what moves in under recovery/savedMedia/<type> and moves it to
 * recovery/recover/<type> (Whatsapp, BA or GB) when the file is deleted.
 */
fun startRecoveryObservers(context: Context): List<BaseRecoveryObserver> {
    val media = listOf(
        "Whatsapp" to listOf(StatusFiles.waImagesDir, StatusFiles.waVideoDir, StatusFiles.waVoiceNotesDir),
        "BA" to listOf(StatusFiles.waBusinessImagesDir, StatusFiles.waBusinessVideoDir, StatusFiles.waBusinessVoiceNotesDir),
        "GB" to listOf(StatusFiles.gbImagesDir, StatusFiles.gbVideoDir, StatusFiles.gbVoiceNotesDir)
    )
    val documents = listOf(
        "Whatsapp" to StatusFiles.waDocumentsDir,
        "BA" to StatusFiles.waBusinessDocumentsDir,
        "GB" to StatusFiles.gbDocumentsDir
    )
    val observers = media.flatMap { (type, folders) ->
        folders.filter(File::isDirectory).map { MediaFolderRecoveryObserver(context, it.path, type) }
    } + documents.filter { it.second.isDirectory }.map { (type, folder) ->
        DocumentFolderRecoveryObserver(context, folder.path, type)
    }
    observers.forEach { it.startWatching() }
    return observers
}
