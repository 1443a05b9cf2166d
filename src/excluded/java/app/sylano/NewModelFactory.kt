package app.sylano

import app.preferences.AppPreferencesImpl

object NewModelFactory : () -> AppPreferencesImpl {
    /**
     * Each call builds a new instance. Nothing is cached.
     */
    override fun invoke(): AppPreferencesImpl {
        return AppPreferencesImpl()
    }
}
