/*
 * Suspends while emitting the "bAll" media event through MediaFlows.
 */
package app.gallery.coroutines

import app.status.MediaFlows

suspend fun WbAllDownloadCoroutine() {
    MediaFlows.emitMediaEvent("bAll")
}
