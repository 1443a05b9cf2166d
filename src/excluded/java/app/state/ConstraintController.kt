/*
 * Pairs a tracker with two tests: whether work uses this constraint, and whether a tracked value
 * blocks it.
 */
package app.state

import app.utils2.WorkSpec
import trackers.ConstraintTracker

abstract class ConstraintController<T : Any>(tracker: ConstraintTracker<out T>) {

    val tracker = tracker

    abstract val schedulerLimit: Int

    abstract fun hasConstraint(workSpec: WorkSpec): Boolean
    abstract fun isConstrained(value: T): Boolean

}
