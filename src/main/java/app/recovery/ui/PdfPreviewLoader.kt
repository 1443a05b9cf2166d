/*
 * Shows a rendered PDF bitmap in a document holder's file type image through Glide, with no disk
 * caching and center-cropped to the view.
 */
package app.recovery.ui

import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import kotlin.jvm.internal.Ref

class PdfPreviewLoader(
    val holder: RecoveredDocumentHolder,
    val imageRef: Ref.ObjectRef<Bitmap?>
) {

    fun load() {
        val targetView = holder.binding.layoutDocument.ivFileType

        // imageRef must be filled before load; PdfRenderCoroutine calls this only after storing a
        // non-null bitmap.
        val bitmap = imageRef.element!!

        val requestBuilder = Glide
            .with(targetView.context)
            .load(bitmap)

        requestBuilder
            .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
            .apply(RequestOptions().transform(CenterCrop()))
            .into(targetView)
    }
}
