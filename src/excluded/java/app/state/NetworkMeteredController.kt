/*
 * Handles the metered-network constraint: work needs it when its network type is METERED, and it
 * blocks unless a metered connection is present.
 */
package app.state

import android.os.Build
import androidx.work.Logger
import androidx.work.NetworkType
import app.utils2.WorkSpec
import network.ConstraintState
import trackers.ConstraintTracker

class NetworkMeteredController(tracker: ConstraintTracker<ConstraintState>) : ConstraintController<ConstraintState>(tracker) {

    companion object{
        val LOG_TAG = Logger.tagWithPrefix("NetworkMeteredCtrlr")
    }

    override val schedulerLimit: Int = 7

    override fun hasConstraint(workSpec: WorkSpec): Boolean = workSpec.j.networkType == NetworkType.METERED

    override fun isConstrained(value: ConstraintState): Boolean {
        // Below API 26 only connectivity is checked, so any connected network passes, and the
        // debug message is logged on every call.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            Logger.d().a(LOG_TAG, "Metered network constraint is not supported before API 26, only checking for connected state.");
            !value.isConnected
        } else !value.isConnected || !value.isMetered
    }
}
