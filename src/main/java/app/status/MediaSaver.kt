/*
 * Saves status media to the public Downloads/StatusDownload folder and fetches remote files to
 * disk. The batch and single saves each insert a MediaStore Downloads row, stream the source Uri
 * into it, and report one Boolean. The batch also passes each copied item to the view model's
 * recoverMedia. downloadToFile either streams a URL or loads a bitmap through Glide, so its result
 * may arrive on a later callback.
 */
@file:JvmName("MediaSaver")

package app.status

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import androidx.core.net.toUri
import app.gallery.RecoverViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.gms.ads.nativead.NativeAd
import com.syneza.statussaver.models.gallery.Media
import java.io.File
import java.io.FileOutputStream
import java.net.URL

var savedPath: String? = null
var nativeAd: NativeAd? = null

/**
 * Catches every Throwable, Errors included, and only prints it, so a failure in func never reaches
 * the caller.
 */
fun runSafely(func: () -> Unit) {
    try {
        func()
    } catch (e: Throwable) {
        e.printStackTrace()
    }
}

fun Context.saveStatusesToDownloads(
    viewModel: RecoverViewModel,
    statusList: ArrayList<Media>,
    onComplete: (Boolean) -> Unit,
) {
    // Together these counters decide the single result passed to onComplete.
    var successCount = 0
    var failureCount = 0

    try {
        val statusDirectory = File(
            Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS
            ), "StatusDownload"
        )

        if (!statusDirectory.exists()) {
            // mkdir creates only the StatusDownload level, and its result is not checked.
            statusDirectory.mkdir()
            Log.d("TAG", "Directory created at ${statusDirectory.absolutePath}")
        }
        statusList.forEach { status ->
            val mimeType = when {
                status.isVideo() -> "video/mp4"
                status.isImage() -> "image/*"
                else -> "*/*"
            }

            val contentValues = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, status.name)
                put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
                put(MediaStore.MediaColumns.RELATIVE_PATH, "Download/StatusDownload")
            }

            val contentResolver = this.contentResolver
            val destinationFile = File(statusDirectory.absolutePath, status.name)

            // Existence is checked through the File path, while writing goes through MediaStore. A
            // skipped item counts as neither success nor failure, so the batch result becomes
            // false.
            if (destinationFile.exists()) {
                Log.d("TAG", "File ${status.name} already exists. Skipping.")
                return@forEach
            }
            // A null Uri also skips the item without counting it.
            val contentUri = contentResolver.insert(
                MediaStore.Downloads.EXTERNAL_CONTENT_URI,
                contentValues
            ) ?: return@forEach

            try {
                // If either stream opens as null, the item is skipped uncounted.
                contentResolver.openOutputStream(contentUri)?.use { outputStream ->
                    val inputStream = contentResolver.openInputStream(status.uri!!.toUri())
                    inputStream?.use { input ->
                        input.copyTo(outputStream, 4096)
                        // Only items whose bytes were fully copied are counted and handed to
                        // recoverMedia.
                        successCount++
                        viewModel.recoverMedia(status)

                    }
                }
            } catch (e: Exception) {
                Log.e("TAG", "Error saving file", e)
                failureCount++

            }
        }

        // The result is true only when every item copied. For example, 3 items with one already
        // present gives 2 of 3, so the result is false.
        onComplete(successCount == statusList.size && failureCount == 0)
    } catch (e: Exception) {
        // Failures outside a single copy end the batch with false.
        Log.e("TAG", "Error saving files", e)
        onComplete(false)
    }
}


/**
 * When savedStatus is true, the receiver is read as a URL and its bytes are copied. Otherwise
 * Glide loads it as a bitmap that is re-encoded as JPEG at quality 100. An exception while
 * starting the Glide load reports nothing.
 */
fun String.downloadToFile(
    destinationFile: File,
    context: Context,
    savedStatus: Boolean,
    onSuccess: (Boolean) -> Unit,
) {
    runCatching {
        if (savedStatus) {
            try {
                URL(this@downloadToFile).openStream().use { input ->
                    FileOutputStream(destinationFile).use { output ->
                        input.copyTo(output, bufferSize = 2048)
                    }
                }
                // Called after both streams have closed, so the file is complete when true is
                // reported.
                onSuccess(true)
            } catch (e: Exception) {
                try {
                    e.printStackTrace()
                    onSuccess(false)
                } catch (e: Exception) {
                    // Errors thrown by the failure callback are ignored.
                }
            }
        } else {
            try {
                // The result arrives through the target's callbacks after this call has returned.
                Glide.with(context).asBitmap().load(this@downloadToFile).into(object : CustomTarget<Bitmap?>() {
                    private var reported = false

                    override fun onResourceReady(
                        bitmap: Bitmap, transition: Transition<in Bitmap?>?,
                    ) {
                        // Marks that a result was reported, so a later clear does not report a
                        // second time.
                        reported = true
                        runCatching {
                            FileOutputStream(destinationFile).use { output ->
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output)
                                // Reported inside use, before the output stream is closed.
                                onSuccess(true)
                            }
                        }.onFailure { it.printStackTrace(); onSuccess(false) }
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        reported = true
                        onSuccess(false)
                    }

                    // Clearing the target before any result reports false.
                    override fun onLoadCleared(placeholder: Drawable?) {
                        if (!reported) onSuccess(false)
                    }
                })
            } catch (e: Exception) {
                // Errors while starting the load are ignored.
            }
        }
    }.onFailure { it.printStackTrace() }

}

/**
 * Single-item version of the batch save. onSuccess is never called if either stream is null.
 */
fun Context.saveStatusToDownloads(
    status: Media,
    onSuccess: (Boolean) -> Unit,
) {
    try {

        val statusDirectory = File(
            Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS
            ), "StatusDownload"
        )
        if (!statusDirectory.exists()) {
            statusDirectory.mkdir()
            Log.d("TAG", "Directory created at ${statusDirectory.absolutePath}")
        }

        val mimeType = when {
            status.isVideo() -> "video/mp4"
            status.isImage() -> "image/*"
            else -> "*/*"
        }
        val resolver = contentResolver
        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, status.name)
            put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
            put(MediaStore.MediaColumns.RELATIVE_PATH, "Download/StatusDownload")
        }

        // Both branches insert into the same Downloads collection. A null Uri reports false.
        val uri = (if (status.isVideo()) {
            resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues)
        } else {
            resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues)
        }) ?: return onSuccess(false)

        try {
            resolver.openOutputStream(uri)?.use { outputStream ->
                val inputStream = resolver.openInputStream(status.uri!!.toUri())
                inputStream?.use { input ->
                    input.copyTo(outputStream, 4096)
                    // Reported inside use, before the output stream is closed.
                    onSuccess(true)
                }
            }
        } catch (e: Exception) {
            Log.e("TAG", "Error saving file", e)
            onSuccess(false)
        }
    } catch (e: Exception) {
        // Failures before the copy starts end the save with false.
        Log.e("TAG", "Error saving file", e)
        onSuccess(false)
    }
}
