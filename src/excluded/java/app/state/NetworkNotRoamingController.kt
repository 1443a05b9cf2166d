/*
 * Handles the not-roaming constraint: work needs it when its network type is NOT_ROAMING, and it
 * blocks while disconnected or roaming.
 */
package app.state

import androidx.work.Logger
import androidx.work.NetworkType
import app.utils2.WorkSpec
import network.ConstraintState
import trackers.ConstraintTracker

class NetworkNotRoamingController(tracker: ConstraintTracker<ConstraintState>) : ConstraintController<ConstraintState>(tracker){

    companion object{
        private val LOG_TAG = Logger.tagWithPrefix("NetworkNotRoamingCtrlr")
    }

    override val schedulerLimit: Int = 7

    override fun hasConstraint(workSpec: WorkSpec): Boolean = workSpec.j.networkType == NetworkType.NOT_ROAMING

    /**
     * Either condition alone blocks, so being connected while roaming is still constrained.
     */
    override fun isConstrained(value: ConstraintState): Boolean = !value.isConnected || !value.isNotRoaming
}
