/*
 * Emits the "images" event and then the "video" event through MediaFlows, in that order.
 */
package app.gallery.coroutines

import app.status.MediaFlows

suspend fun reloadMediaCoroutine() {
    MediaFlows.emitMediaEvent("images")
    MediaFlows.emitMediaEvent("video")
}
