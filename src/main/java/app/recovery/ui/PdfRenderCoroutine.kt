/*
 * Makes a first-page preview for a recovered PDF. render waits on a background IO coroutine that
 * draws the page and stores the bitmap, or null on any failure, in the shared reference. When a
 * bitmap exists, it then launches PdfPreviewLoader on the main dispatcher, which reads that same
 * reference.
 */
package app.recovery.ui

import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import com.syneza.statussaver.models.gallery.MediaRecovery
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import java.io.File
import kotlin.jvm.internal.Ref

class PdfRenderCoroutine(
    val imageRef: Ref.ObjectRef<Bitmap?>,
    val recovery: MediaRecovery,
    val holder: RecoveredDocumentHolder
) {

    fun render() {
        // A null recoverImage becomes the string "null"; opening that path fails and yields a null
        // bitmap.
        val path = recovery.recoverImage.toString()

        val bitmap = try {
            val ref = Ref.ObjectRef<Bitmap?>()

            val job = CoroutineScope(Dispatchers.IO).launch {
                ref.element = try {
                    renderFirstPage(path)
                } catch (e: Exception) {
                    null
                }
            }

            // runBlocking holds the calling thread until the render job completes.
            runBlocking { job.join() }

            ref.element
        } catch (e: Exception) {
            null
        }

        // Written even when null, so a failed render clears any earlier bitmap from the shared
        // reference.
        imageRef.element = bitmap

        // Show the preview on the main thread.
        bitmap?.let {
            CoroutineScope(Dispatchers.Main).launch {
                PdfPreviewLoader(holder, imageRef).load()
            }
        }
    }
}

/** Renders the first page of the PDF at [path] into a white ARGB bitmap of the page's size. */
private fun renderFirstPage(path: String): Bitmap {
    // If the PdfRenderer constructor throws, the descriptor is closed here; once built, the
    // renderer owns the descriptor and closes it when it is closed.
    val descriptor = ParcelFileDescriptor.open(File(path), ParcelFileDescriptor.MODE_READ_ONLY)
    val pdfRenderer = try {
        PdfRenderer(descriptor)
    } catch (e: Exception) {
        descriptor.close()
        throw e
    }
    return pdfRenderer.use { renderer ->
        renderer.openPage(0).use { page ->
            val bitmap = Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888)
            // The white fill comes first so areas the page leaves transparent come out white.
            bitmap.eraseColor(android.graphics.Color.WHITE)
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
            bitmap
        }
    }
}
