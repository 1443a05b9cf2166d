package app.preview

import app.status.MediaFlows

/**
 * Emits only MediaFlows signal 0, the same body as IdleStepCoroutine.
 */
object SingleStepCoroutine {
    suspend fun run() {
        MediaFlows.emitMediaEvent(0)
    }
}
