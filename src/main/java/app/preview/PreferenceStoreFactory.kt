/*
 * Supplies a new AppPreferences instance on every invocation.
 */
package app.preview

import prefs.AppPreferences

object PreferenceStoreFactory : Function0<AppPreferences> {
    override fun invoke(): AppPreferences {
        return AppPreferences()
    }
}
