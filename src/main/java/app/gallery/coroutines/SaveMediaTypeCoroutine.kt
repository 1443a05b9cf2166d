/*
 * Refreshes only the list matching the media: images emit "bImages", all other media "bVideo".
 */
package app.gallery.coroutines

import app.status.MediaFlows
import com.syneza.statussaver.models.gallery.Media

suspend fun saveMediaTypeCoroutine(media: Media) {
    val mediaEventType =
        if (media.isImage())
            "bImages"
        else
            "bVideo"

    MediaFlows.emitMediaEvent(mediaEventType)
}
