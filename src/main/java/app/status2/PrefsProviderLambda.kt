/*
 * Supplies a new AppPreferences on every call and is used as a lazy initializer; all four shared
 * instances behave the same and differ only in variant.
 */
package app.status2

import kotlin.jvm.internal.Lambda
import prefs.AppPreferences

class PrefsProviderLambda(val variant: Int) : Lambda<AppPreferences>(0), Function0<AppPreferences> {
    companion object {
        val PROVIDER = PrefsProviderLambda(0)
        val PROVIDER_ALT = PrefsProviderLambda(1)
        val PROVIDER_ALT_2 = PrefsProviderLambda(2)
        val PROVIDER_ALT_3 = PrefsProviderLambda(3)
    }
    override fun invoke(): AppPreferences = AppPreferences()
}
