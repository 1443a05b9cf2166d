/*
 * Emits the business image and then the business video event so both reload.
 */
package app.gallery.coroutines

import app.status.MediaFlows

suspend fun reloadBusinessMediaCoroutine() {
    MediaFlows.emitMediaEvent("bImages")
    MediaFlows.emitMediaEvent("bVideo")
}
