/*
 * Emits the "all" media event so collectors reload every media list.
 */
package app.gallery.coroutines

import app.status.MediaFlows

suspend fun loadAllCoroutine() {
    MediaFlows.emitMediaEvent("all")
}
