package app.gallery.coroutines

import app.status.MediaFlows

/**
 * Has the same body as businessAllLoadCoroutine; both emit "bAll".
 */
suspend fun businessAllRefreshCoroutine() {
    MediaFlows.emitMediaEvent("bAll")
}
