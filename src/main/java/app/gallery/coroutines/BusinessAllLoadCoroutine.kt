/*
 * Emits the "bAll" event through MediaFlows, and AllVideosDownloadTask launches it after each
 * counted save.
 */
package app.gallery.coroutines

import app.status.MediaFlows

suspend fun businessAllLoadCoroutine() {
    MediaFlows.emitMediaEvent("bAll")
}
