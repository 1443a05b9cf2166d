/*
 * Emits the "images" event and then the "video" event, in that order.
 */
package app.gallery.coroutines

import app.status.MediaFlows

suspend fun ImagesThenVideosCoroutine() {
    MediaFlows.emitMediaEvent("images")
    MediaFlows.emitMediaEvent("video")
}
