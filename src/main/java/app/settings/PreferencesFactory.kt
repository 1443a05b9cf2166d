/*
 * Function object that builds a new AppPreferences instance on every call.
 */
package app.settings

import prefs.AppPreferences

object PreferencesFactory : () -> AppPreferences{
    override fun invoke(): AppPreferences {
      return AppPreferences()
    }
}
