/*
 * Turns captured notification sender icons into bitmaps and writes them as PNG files in
 * app-private storage.
 */
package app.images

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import java.io.File
import java.io.FileOutputStream

/** Bitmap helpers for the sender icons of captured notifications. */
object BitmapUtils {

    /**
     * Reuses a BitmapDrawable's own bitmap; any other drawable is drawn onto a new ARGB_8888
     * bitmap of its intrinsic size.
     */
    fun toBitmap(drawable: Drawable): Bitmap {
        if (drawable is BitmapDrawable && drawable.bitmap != null) {
            return drawable.bitmap
        }
        // Drawables without an intrinsic size report -1, so each side is raised to at least 1
        // pixel; a plain color drawable becomes 1x1.
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth.coerceAtLeast(1),
            drawable.intrinsicHeight.coerceAtLeast(1),
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    /** Writes [bitmap] as PNG named after [name] into filesDir/icons; returns its path, or null. */
    fun saveBitmap(bitmap: Bitmap, context: Context, name: String): String? = try {
        val dir = File(context.filesDir, "icons")
        dir.mkdirs()
        // The same name overwrites the earlier file.
        val file = File(dir, "$name.png")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        file.absolutePath
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
