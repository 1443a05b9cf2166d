/*
 * Implements several constraints in one class by switching on an integer kind fixed at
 * construction. The first constructor takes the kind and derives the scheduler limit from it. The
 * second accepts only a BooleanConstraintTracker and fixes the kind to device idle. hasConstraint
 * reads the matching requirement from workSpec.j. isConstrained casts the tracked value to Boolean
 * or ConstraintState according to the kind, so a value of the wrong type throws
 * ClassCastException.
 */
package app.state

import android.os.Build
import androidx.work.NetworkType
import app.utils2.WorkSpec
import network.ConstraintState
import trackers.BooleanConstraintTracker
import trackers.ConstraintTracker

class MultiConstraintController : ConstraintController<Any> {

    val kind: Int
    val maxSchedulerLimit: Int

    constructor(tracker: ConstraintTracker<out Any>, kind: Int) : super(tracker){
        this.kind = kind

        // Both network kinds give 7 and storage-not-low gives 9; every other kind, charging
        // included, falls through to 6.
        maxSchedulerLimit = when(kind){
            NETWORK_CONNECTED_TYPE -> 7
            NETWORK_UNMETERED_TYPE -> 7

            STORAGE_NOT_LOW_TYPE -> 9

            else -> 6

        }
    }

    constructor(tracker: BooleanConstraintTracker) : super(tracker) {
        kind = DEVICE_IDLE_TYPE
        maxSchedulerLimit = 5
    }

    override val schedulerLimit: Int
        get() = maxSchedulerLimit

    companion object {

        private const val CHARGING_TYPE = 0
        private const val DEVICE_IDLE_TYPE = 1
        private const val NETWORK_CONNECTED_TYPE = 2
        private const val NETWORK_UNMETERED_TYPE = 3
        private const val STORAGE_NOT_LOW_TYPE = 4

    }


    override fun hasConstraint(workSpec: WorkSpec): Boolean {
        var constraint = false

        when(kind){

            CHARGING_TYPE -> constraint = workSpec.j.requiresCharging
            DEVICE_IDLE_TYPE -> constraint = workSpec.j.requiresDeviceIdle

            NETWORK_CONNECTED_TYPE -> constraint = workSpec.j.networkType == NetworkType.CONNECTED

            NETWORK_UNMETERED_TYPE -> {
                // && binds tighter than ||, so the API 30 check guards only the
                // TEMPORARILY_UNMETERED case; UNMETERED matches on any version.
                constraint = workSpec.j.networkType == NetworkType.UNMETERED
                        || Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                        && workSpec.j.networkType == NetworkType.TEMPORARILY_UNMETERED
            }

            else -> constraint = workSpec.j.requiresStorageNotLow

        }
        return constraint
    }

    override fun isConstrained(value: Any): Boolean {
        var constraint = false

        when(kind){

            CHARGING_TYPE -> constraint = !(value as Boolean)

            DEVICE_IDLE_TYPE -> constraint = !(value as Boolean)

            NETWORK_CONNECTED_TYPE -> {
                (value as ConstraintState).let {
                    // From API 26 the network must also be validated, so a connected but
                    // unvalidated network still counts as constrained there.
                    constraint = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        !it.isConnected || !it.isValidated
                    } else {
                        !it.isConnected
                    }
                }
            }

            NETWORK_UNMETERED_TYPE -> {
                (value as ConstraintState).let {
                    // Either a lost connection or a metered one blocks the work.
                    constraint = !it.isConnected || it.isMetered
                }
            }

            else -> constraint = !(value as Boolean)
        }

        return constraint
    }
}
