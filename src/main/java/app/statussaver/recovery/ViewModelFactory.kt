/*
 * Provides AppPreferences through three shared function objects. The constructor is private, so
 * the companion's three instances are the only ones, and each invoke builds a new AppPreferences
 * whatever the index.
 */
package app.statussaver.recovery

import prefs.AppPreferences

class ViewModelFactory private constructor(
  private val index: Int,
) : () -> AppPreferences {
  override fun invoke(): AppPreferences = when (index) {
    0 -> AppPreferences()
    1 -> AppPreferences()
    else -> AppPreferences()
  }

  companion object {
    public val STANDARD: ViewModelFactory = ViewModelFactory(0)

    public val ALTERNATE: ViewModelFactory = ViewModelFactory(1)

    public val SHARED: ViewModelFactory = ViewModelFactory(2)
  }
}
