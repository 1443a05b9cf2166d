/*
 * Acts as a no-argument function that returns a new AppPreferences on every call; the companion's
 * two instances differ only in variant, and both produce a plain AppPreferences().
 */
package app.notification

import prefs.AppPreferences
import kotlin.jvm.internal.Lambda

class NotificationHelperFactory(arity: Int, val variant: Int) :
    Lambda<AppPreferences>(arity), () -> AppPreferences {
  override fun invoke(): AppPreferences {
    return when (variant) {
      0 -> AppPreferences()
      else -> AppPreferences()
    }
  }

  companion object {
    val primary: NotificationHelperFactory = NotificationHelperFactory(0, 0)

    val secondary: NotificationHelperFactory = NotificationHelperFactory(0, 1)
  }
}
