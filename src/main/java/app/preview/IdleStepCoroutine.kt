/*
 * Emits media event 0 once through MediaFlows and then returns.
 */
package app.preview

import app.status.MediaFlows

object IdleStepCoroutine {
    suspend fun run() {
        MediaFlows.emitMediaEvent(0)
    }
}
