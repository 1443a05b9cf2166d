package mediaactions

import app.preferences.AppPreferences

/**
 * Builds a fresh AppPreferences on every call; nothing is cached here.
 */
internal fun newInstance(): AppPreferences = AppPreferences()
