/*
 * Lists the business status tree through the storage access framework and gives the listener each
 * named entry as a type-2 Media with its document uri. Entries without a name are dropped, and if
 * the loop throws, the listener is never called.
 */
package app.gallery2

import app.status.MediaStoreUris
import com.syneza.statussaver.models.gallery.Media
import androidx.documentfile.provider.DocumentFile

suspend fun CacheRepository.loadTreeMediaSuspend(listener : (List<Media>) ->  Unit) {
    val files = DocumentFile.fromTreeUri(context, MediaStoreUris.waBusinessStatusUri)!!.listFiles()
    val list = mutableListOf<Media>()
    try {
        files.map { media ->
            media.getName()?.let { name ->
                list.add(Media(
                        2,
                        name = name,
                        uri = media.uri.toString()
                ))
            }
        }
        listener(list)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
