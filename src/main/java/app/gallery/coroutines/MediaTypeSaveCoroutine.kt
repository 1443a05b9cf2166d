/*
 * Emits "images" for an image media item and "video" for anything else.
 */
package app.gallery.coroutines

import com.syneza.statussaver.models.gallery.Media
import app.status.MediaFlows

suspend fun MediaTypeSaveCoroutine(media: Media) {
    val event = if (media.isImage()) "images" else "video"
    MediaFlows.emitMediaEvent(event)
}
