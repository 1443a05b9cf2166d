/*
 * Returns a new AppPreferences object on every call, with nothing cached.
 */
package mediaactions

import prefs.AppPreferences

internal fun newInstance(): AppPreferences = AppPreferences()
