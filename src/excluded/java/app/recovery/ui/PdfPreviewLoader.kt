package app.recovery.ui

import Q2.l_2
import X2.y_2
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import kotlin.jvm.internal.Ref

class PdfPreviewLoader(
    val holder: RecoveredDocumentHolder,
    val imageRef: Ref.ObjectRef<Bitmap?>
) {

    fun load() {
        val targetView = holder.binding.caption.imageView

        // imageRef must already hold a bitmap, or the !! throws.
        val bitmap = imageRef.element!!

        val requestBuilder = Glide
            .with(targetView.context)
            .load(bitmap)

        // Glide's into targets this view, and it replaces any earlier request on it.
        requestBuilder
            .apply(RequestOptions().diskCacheStrategy(l_2.c))
            .apply(RequestOptions().transform(y_2()))
            .into(targetView)
    }
}
