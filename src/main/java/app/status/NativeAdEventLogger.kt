/*
 * A no-argument function object with three fixed instances. Each instance logs one analytics event
 * for a native ad (loaded, shown or clicked) and passes the event name as both arguments.
 */
package app.status

import app.analytics.logEvent

class NativeAdEventLogger private constructor(private val loadedValues: Int) : () -> Unit {
    companion object {
        val LOADED_EVENT = NativeAdEventLogger(0)
        val SHOWN_EVENT = NativeAdEventLogger(1)
        val CLICKED_EVENT = NativeAdEventLogger(2)
    }

    override fun invoke() {
        // Any value other than 0 or 1 logs the clicked event. Only 0, 1 and 2 are constructed.
        when (loadedValues) {
            0 -> {
                logEvent(
                    "fo_lang_native_loaded",
                    "fo_lang_native_loaded"
                )
            }

            1 -> {
                logEvent(
                    "fo_lang_native_shown",
                    "fo_lang_native_shown"
                )
            }

            else -> {
                logEvent(
                    "fo_lang_native_clicked",
                    "fo_lang_native_clicked"
                )
            }
        }
    }
}
