/*
 * Emits the "all" media event so every media list is loaded again.
 */
package app.gallery.coroutines

import app.status.MediaFlows

suspend fun reloadAllCoroutine() {
    MediaFlows.emitMediaEvent("all")
}
