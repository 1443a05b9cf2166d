/*
 * Emits the business image event, then the business video event, so both lists reload.
 */
package app.gallery.coroutines

import app.status.MediaFlows

suspend fun loadBusinessMediaCoroutine() {
    MediaFlows.emitMediaEvent("bImages")
    MediaFlows.emitMediaEvent("bVideo")
}
