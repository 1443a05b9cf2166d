/*
 * Logs a Recovery event for the fragment, then sets the af_recovery user property through its
 * context.
 */
package app.launch

import app.analytics.logEvent
import app.analytics.setUserProperty
import com.syneza.statussaver.ui.fragments.auth.HomeFragment

suspend fun trackRecoveryAnalytics(fragment: HomeFragment) {
    logEvent(fragment, "Recovery", "Recovery")
    setUserProperty(fragment.requireContext(), "af_recovery", "Recovery")
}
