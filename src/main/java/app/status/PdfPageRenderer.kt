/*
 * Renders the first page of a PDF file into a new ARGB_8888 bitmap of that page's width and
 * height. The descriptor, renderer and page are closed by use, even when an exception propagates.
 */
package app.status

import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import java.io.File
import kotlin.jvm.internal.Ref

fun renderPdfPage(filePath: String, bitmapRef: Ref.ObjectRef<Bitmap?>) {
    val file = File(filePath)
    ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY).use { descriptor ->
        PdfRenderer(descriptor).use { renderer ->
            renderer.openPage(0).use { page ->
                val bitmap = Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888)

                // The bitmap is handed over before render runs, so the caller still holds it if
                // rendering throws.
                bitmapRef.element = bitmap
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
            }
        }
    }
}
