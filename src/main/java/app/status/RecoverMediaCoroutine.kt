/*
 * Copies each recovery item's file into Pictures/RecoverMedia, reading it through a FileProvider
 * Uri. It then asks the media scanner to index only the files newly copied. Everything runs on the
 * calling thread, one item at a time, and nothing here launches a coroutine.
 */
package app.status

import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Environment
import app.utils.AppHelpers
import com.syneza.statussaver.models.gallery.MediaRecovery
import com.syneza.statussaver.ui.fragments.recovery.RecoveryMediaFragment
import java.io.File
import java.io.InputStream

fun RecoveryMediaFragment.recoverMediaCoroutine(mAppDataList: List<MediaRecovery>) {
    var folder_main =
        "${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)}/RecoverMedia"

    val imagesForScan = ArrayList<String>()
    val imagesForNotScan = ArrayList<String>()
    mAppDataList.forEach {
        try {
            var path: Uri? = null
            var inputStream: InputStream? = null
            // When the fragment has no context, path stays null and the item is skipped below.
            context?.let { ctx ->
                path = AppHelpers.getFileProviderUri(ctx, File(it.recoverImage))
            }
            val folder = File(
                folder_main
            )
            if (!folder.exists()) {
                folder.mkdirs()
            }
            val file_copy = File(folder_main, it.recoverImageName)
            // A file that already exists is left untouched and is not rescanned.
            if (!file_copy.exists()) {
                path?.let { uri ->
                    inputStream = context?.contentResolver?.openInputStream(uri)
                }
                // A missing stream ends only this item; the loop goes on to the next.
                val source = inputStream ?: return@forEach
                file_copy.outputStream()
                    .use { output ->
                        source.use { input ->
                            input.copyTo(output, 1024)
                        }
                    }
                // A name is queued for scanning only after its copy finished; a null name adds
                // nothing.
                it.recoverImageName?.let { it1 -> imagesForScan.add(it1) }
            } else {
                it.recoverImageName?.let { it1 -> imagesForNotScan.add(it1) }
            }
        } catch (e: Exception) {
            // A failed item is printed and skipped, so the other items still copy.
            e.printStackTrace()
        }
    }

    imagesForScan.forEach {
        // The scan path is rebuilt from the folder and the name, with no completion callback.
        MediaScannerConnection.scanFile(
            context,
            arrayOf("$folder_main/$it"),
            null,
            null
        )
    }

}
