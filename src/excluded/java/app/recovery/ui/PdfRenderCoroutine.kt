package app.recovery.ui

import android.graphics.Bitmap
import app.status.PdfPageRenderer
import app.status.StatusCollector
import com.syneza.statussaver.models.gallery.MediaRecovery
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlin.jvm.internal.Ref

class PdfRenderCoroutine(
    val imageRef: Ref.ObjectRef<Bitmap?>,
    val recovery: MediaRecovery,
    val holder: RecoveredDocumentHolder
) {

    fun render() {
        val path = recovery.recoverImage.toString()

        val bitmap = try {
            val ref = Ref.ObjectRef<Bitmap?>()

            val job = CoroutineScope(Dispatchers.IO).launch(
                block = PdfPageRenderer(path, ref, null)
            )

            // runBlocking holds the calling thread until StatusCollector's block completes.
            runBlocking(block = StatusCollector(job, null))

            ref.element
        } catch (e: Exception) {
            // A render failure yields null, which clears imageRef and skips the preview.
            null
        }

        imageRef.element = bitmap

        // Show the preview on the main thread.
        bitmap?.let {
            // Loading starts only when a bitmap exists, which PdfPreviewLoader's !! requires.
            CoroutineScope(Dispatchers.Main).launch {
                PdfPreviewLoader(holder, imageRef).load()
            }
        }
    }
}
