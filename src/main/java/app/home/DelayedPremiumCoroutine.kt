/*
 * Emits media event 7 through MediaFlows each time run is called.
 */
package app.home

import app.status.MediaFlows

class DelayedPremiumCoroutine {
    suspend fun run() {
        MediaFlows.emitMediaEvent(7)
    }
}
