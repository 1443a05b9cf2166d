package app.settings

import android.content.Context

/**
 * The settings screen's store, kept as a singleton by Koin.
 */
class SettingsStore(val context: Context)
