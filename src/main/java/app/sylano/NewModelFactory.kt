/*
 * Each call builds and returns a new AppPreferences instance.
 */
package app.sylano

import prefs.AppPreferences

object NewModelFactory : () -> AppPreferences {
    override fun invoke(): AppPreferences {
        return AppPreferences()
    }
}
