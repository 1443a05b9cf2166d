/*
 * Logs a Status event for the fragment, then sets the af_wa_status user property through its
 * context.
 */
package app.launch

import app.analytics.logEvent
import app.analytics.setUserProperty
import com.syneza.statussaver.ui.fragments.auth.HomeFragment

suspend fun trackStatusAnalytics(fragment: HomeFragment) {
    logEvent(fragment, "Status", "Status")
    setUserProperty(fragment.requireContext(), "af_wa_status", "WAStatus")
}
