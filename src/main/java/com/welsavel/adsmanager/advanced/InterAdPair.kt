/*
 * Holds at most one loaded interstitial. showAd shows it only for non-premium users and casts the
 * context to Activity, so any other context throws.
 */
package com.welsavel.adsmanager.advanced

import android.app.Activity
import android.content.Context
import androidx.annotation.Keep
import com.google.android.gms.ads.interstitial.InterstitialAd

@Keep
data class InterAdPair(
    var interAM: InterstitialAd? = null
) {
    fun isLoaded(): Boolean = interAM != null

    fun showAd(context: Context): Boolean {
        return if (!isPremium(context) && interAM != null) {
            interAM?.show(context as Activity)
            true
        } else false
    }
}
