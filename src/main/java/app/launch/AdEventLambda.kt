/*
 * Bundles five parameterless callbacks into one class, choosing the behaviour by an integer mode
 * fixed at construction. Callers use the shared companion instances rather than building their
 * own.
 */
package app.launch

import android.util.Log
import app.ads.AdFlags
import prefs.AppPreferences
import app.status.AdStateFlow
import app.analytics.logEvent

class AdEventLambda private constructor(
    private val mode: Int
) : () -> Any {

    override fun invoke(): Any {
        // Modes 0 and 4, and any unknown mode, return a new AppPreferences. Modes 1 to 3 perform
        // side effects and return Unit.
        return when (mode) {
            0 -> AppPreferences()
            1 -> {
                AdStateFlow.adInitializeState.value = true
                Log.e("splasdAd", "failed")
                AdFlags.debugVersion = true
                Unit
            }
            2 -> {
                logEvent("fo_splash_inter_clicked", "fo_splash_inter_clicked")
                Unit
            }
            3 -> {
                logEvent("fo_splash_inter_shown", "fo_splash_inter_shown")
                Unit
            }
            else -> AppPreferences()
        }
    }

    companion object {
        val createPrefs = AdEventLambda(0)
        val onAdFailed = AdEventLambda(1)
        val logInterClicked = AdEventLambda(2)
        val logInterShown = AdEventLambda(3)
        val createPrefsFallback = AdEventLambda(4)
    }
}
