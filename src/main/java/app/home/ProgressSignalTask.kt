package app.home

import app.status.MediaFlows
import kotlinx.coroutines.CoroutineScope

class ProgressSignalTask : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // This task does nothing but emit event code 3.
        MediaFlows.emitMediaEvent(3)
    }
}
