/*
 * A no-argument function that builds a new AppPreferences on each call, and both kinds give the
 * same result.
 */
package app.recovery

import prefs.AppPreferences

class InstanceFactory(private val kind: Int) : () -> Any {

    companion object {
        val zeroKind = InstanceFactory(0)
        val oneKind = InstanceFactory(1)
    }

    override fun invoke(): Any = when (kind) {
        0 -> AppPreferences()
        else -> AppPreferences()
    }
}
