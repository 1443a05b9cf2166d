/*
 * Requests a reload of all business media via the "bAll" event.
 */
package app.gallery.coroutines

import app.status.MediaFlows

suspend fun loadAllWbMedia() {
    MediaFlows.emitMediaEvent("bAll")
}
