/*
 * Emits media event 0 and then media event 4 through MediaFlows, in that order.
 */
package app.preview

import app.status.MediaFlows

object ProgressStepCoroutine {
    suspend fun run() {
        MediaFlows.emitMediaEvent(0)
        MediaFlows.emitMediaEvent(4)
    }
}
