/*
 * Collects window layout information for an activity from the holder's tracker, narrows it with
 * WindowInfoFlow kind 0, and drains it into a RecoveryFlowCollector of kind 3; invoke suspends
 * until collection ends.
 */
package app.windowlayout

import android.app.Activity
import androidx.window.layout.B_2
import app.recovery.RecoveryFlowCollector

class WindowLayoutCollectLambda<T>(
    val holder: WindowLayoutHolder,
    val activity: Activity,
) {
    suspend operator fun invoke() {
        val tracker = holder.windowInfoTracker
        val infoFlow = B_2(tracker, activity, null)
        val wrapped = l8.j(infoFlow, 1)
        val transformed = l8.j0_2.i(WindowInfoFlow(wrapped, holder, 0))
        val collector = RecoveryFlowCollector<T>(holder, 3)
        transformed.collect(collector)
    }
}
