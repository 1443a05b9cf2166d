package app.consent

import android.content.Context
import android.util.Log
import com.google.android.ump.ConsentInformation

/**
 * The consent state of the splash: UMP's consent information, the timer bounding the wait, and
 * whether the answer is still awaited.
 */
object ConsentHolder {
    lateinit var consentInformation: ConsentInformation

    var timer: ConsentTimer? = null

    /** True from the start of a consent request until it is answered or times out. */
    @JvmField
    var consentPending = false

    /**
     * Ends the consent wait and continues the splash with callback, once per request: an answer
     * that comes after the timeout (or a second answer) does nothing. Whether ads may be
     * requested stays in consentInformation.
     */
    fun initializeAdsIfAllowedByConsent(appContext: Context, callback: () -> Unit) {
        if (!consentPending) return
        consentPending = false
        timer?.countDownTimer?.cancel()
        Log.e("AdsConsent", "canRequestAds: ${consentInformation.canRequestAds()}")
        callback()
    }
}
