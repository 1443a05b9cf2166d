package app.utils

import android.content.Context
import android.net.Uri
import android.os.Environment
import java.io.File

object ViewBindings {

    /**
     * Turns a storage-access document Uri into its file under external storage: a document id
     * "primary:Android/media/a.jpg" gives <external storage>/Android/media/a.jpg, and another
     * volume id "XXXX-XXXX:DCIM/a.jpg" gives /storage/XXXX-XXXX/DCIM/a.jpg.
     */
    fun resolvePath(context: Context, uri: Uri): File {
        val documentId = uri.lastPathSegment.orEmpty()
        val volume = documentId.substringBefore(":")
        val relativePath = documentId.substringAfter(":", "")
        val root = if (volume.equals("primary", ignoreCase = true)) {
            Environment.getExternalStorageDirectory()
        } else {
            File("/storage", volume)
        }
        return File(root, relativePath)
    }
}
