package app.home

import prefs.AppPreferences

/**
 * Supplies a new AppPreferences instance; kind only tells the shared providers apart.
 */
class PrefsProviderFactory(private val kind: Int) : () -> AppPreferences {

    companion object {
        val DEFAULT_PROVIDER = PrefsProviderFactory(0)
        val ALT_PROVIDER = PrefsProviderFactory(1)
        val THIRD_PROVIDER = PrefsProviderFactory(2)
    }

    /**
     * Every kind returns a new AppPreferences, so each call gives a separate instance.
     */
    override fun invoke(): AppPreferences = when (kind) {
        0 -> AppPreferences()
        1 -> AppPreferences()
        else -> AppPreferences()
    }
}
