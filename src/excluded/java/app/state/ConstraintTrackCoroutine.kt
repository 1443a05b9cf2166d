/*
 * Registers a ValueDispatcher for this controller with its tracker while holding a lock, then
 * suspends until the scope closes, when the listener is removed again.
 */
package app.state

import androidx.work.Logger
import app.utils2.awaitClose2
import actions.HomeActionHandler
import trackers.TrackerTags

suspend fun ConstraintController<*>.trackConstraints(scope: HomeActionHandler) {
    val listener = ValueDispatcher(this, scope)
    synchronized(tracker.c) {
        // When d.add returns false the listener gets no initial dispatch, but it is still removed
        // at close.
        if (tracker.d.add(listener)) {
            // the first listener reads the current state and starts tracking
            if (tracker.d.size == 1) {
                tracker.e = tracker.a()
                Logger.d().a(TrackerTags.TAG, "${tracker.javaClass.simpleName}: initial state = ${tracker.e}")
                tracker.c()
            }
            listener.dispatch(tracker.e)
        }
    }
    awaitClose2(scope) { tracker.removeListener(listener) }
}
