/*
 * Maps kind 0, 1 and any other value to the loaded, shown and clicked event names, logging through
 * logEvent only while logEnabled is true; since logEnabled is fixed at false, invoke logs nothing.
 */
package app.home

import app.analytics.logEvent

class NativeAdEventLogger(private val kind: Int) : () -> Unit {
    /**
     * A val initialized to false and checked in every branch, so it gates all three events off
     * together.
     */
    private val logEnabled = false

    override fun invoke() {
        when (kind) {
            0 -> {
                if (logEnabled) {
                    logEvent("fo_lang_native_loaded", "fo_lang_native_loaded")
                }
            }
            1 -> {
                if (logEnabled) {
                    logEvent("fo_lang_native_shown", "fo_lang_native_shown")
                }
            }
            else -> {
                if (logEnabled) {
                    logEvent("fo_lang_native_clicked", "fo_lang_native_clicked")
                }
            }
        }
    }
}
