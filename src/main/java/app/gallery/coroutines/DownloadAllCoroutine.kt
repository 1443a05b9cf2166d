/*
 * Suspends while emitting the "all" media event through MediaFlows.
 */
package app.gallery.coroutines

import app.status.MediaFlows

suspend fun DownloadAllCoroutine() {
    MediaFlows.emitMediaEvent("all")
}
