/*
 * Lists a status folder through the storage access framework and gives the listener a Media for
 * each entry that has a name. Type 2 selects the business folder. Otherwise a preference value of
 * 1 selects the regular folder, and any other value selects the alternative folder, stored as type
 * 3.
 */
package app.gallery2

import app.status.MediaStoreUris
import com.syneza.statussaver.models.gallery.Media
import androidx.documentfile.provider.DocumentFile

suspend fun CacheRepository.loadMediaSuspend(type : Int, listener : (List<Media>) -> Unit) {
    // Media type stored in each item follows the folder that is read
    val mediaType: Int
    val uri = if (type == 2) {
        mediaType = 2
        MediaStoreUris.waBusinessStatusUri
    } else if (preferences.value.selectedType() == 1) {
        mediaType = 1
        MediaStoreUris.waStatusUri
    } else {
        mediaType = 3
        MediaStoreUris.waStatusAltUri
    }
    // The !! runs outside the try, so a null from fromTreeUri throws to the caller; an exception
    // inside the try only prints its stack trace and skips the listener.
    val files = DocumentFile.fromTreeUri(context, uri)!!.listFiles()
    val list = mutableListOf<Media>()
    try {
        files.map { media ->
            media.getName()?.let { name ->
                list.add(Media(
                        mediaType,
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
