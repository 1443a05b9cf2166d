/*
 * Function object whose shared FACTORY instance builds a new AppPreferences on each call.
 */
package app.factory

import prefs.AppPreferences

internal class DefaultInstanceLambda : () -> AppPreferences {
    override fun invoke(): AppPreferences {
        return AppPreferences()
    }

    companion object {
        val FACTORY = DefaultInstanceLambda()
    }
}
