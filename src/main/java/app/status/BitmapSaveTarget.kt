/*
 * A Glide target that saves a loaded Bitmap to a file as WEBP at quality 90 and reports success or
 * failure through onComplete. If the file already exists, nothing is written and onComplete is not
 * called.
 */
package app.status

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.Log
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class BitmapSaveTarget(
    private val context: Context,
    private val file: File,
    private val onComplete: (Boolean) -> Unit
) : CustomTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        if (!file.exists()) {
            var out: FileOutputStream? = null
            // Keeps the finally block from reporting success after the catch has already reported
            // failure.
            var failed = false
            try {
                out = FileOutputStream(file)
                // Success depends only on whether an exception is thrown; the Boolean that
                // compress returns is not checked.
                resource.compress(Bitmap.CompressFormat.WEBP, 90, out)
            } catch (e: Exception) {
                e.printStackTrace()
                failed = true
                onComplete(false)
            } finally {
                try {
                    // The stream is closed whether or not the write threw, so the file handle is
                    // released on both paths.
                    out?.close()
                    if (!failed) {
                        onComplete(true)
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                    onComplete(false)
                }
            }
        }
    }

    /**
     * The bitmap is used only inside onResourceReady, so there is nothing to release here.
     */
    override fun onLoadCleared(drawable: Drawable?) {}

    /**
     * A failed load reports false, so the caller learns that no file was written.
     */
    override fun onLoadFailed(drawable: Drawable?) {
        Log.e("reload", "reloaded")
        onComplete(false)
    }
}
