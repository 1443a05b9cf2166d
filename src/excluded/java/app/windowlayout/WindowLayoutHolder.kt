/*
 * Shared state for window layout collection: tracker and executor, plus mutable consumer and job
 * slots.
 */
package app.windowlayout

import androidx.window.layout.u_2
import app.net.SharedWrapper
import java.util.concurrent.Executor
import kotlinx.coroutines.Job

class WindowLayoutHolder(
    val windowInfoTracker: u_2,
    val executor: Executor,
) {
    var consumer: SharedWrapper? = null
    var job: Job? = null
}
