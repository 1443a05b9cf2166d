/*
 * Receives the result of an interstitial load request. On failure it replaces lifecycleHolder's
 * value with a new DialogOptionClickListener, logs the error, runs the failed callback and marks
 * the ad as finished. On success it attaches an InterstitialContentCallback built from its own
 * arguments, then hands the ad to loadedCallback inside an InterAdPair.
 */
package app.ads

import android.content.Context
import android.util.Log
import com.welsavel.adsmanager.advanced.ADUnitType
import com.welsavel.adsmanager.advanced.InterAdPair
import com.welsavel.adsmanager.advanced.lifecycleHolder
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class InterstitialLoadCallback(
    private val failedCallback: (() -> Unit)?,
    private val loadedCallback: ((InterAdPair) -> Unit)?,
    private val dismissedCallback: (() -> Unit)?,
    private val reloadOnDismiss: Boolean,
    private val context: Context,
    private val adUnitType: ADUnitType,
    private val clickCallback: (() -> Unit)?,
    private val impressionCallback: (() -> Unit)?,
) : InterstitialAdLoadCallback() {
    override fun onAdFailedToLoad(p0: LoadAdError) {
        lifecycleHolder.value = DialogOptionClickListener()
        Log.e(
            "InterstitialAd",
            "onFailed Inter AM ${p0.message}"
        )
        failedCallback?.invoke()
        // isAdFinished is set after failedCallback runs, so that callback still sees the value
        // from before this failure.
        DialogOptionClickListener.isAdFinished = true
    }

    override fun onAdLoaded(p0: InterstitialAd) {
        Log.e(
            "InterstitialAd",
            "onAdLoaded Inter AM"
        )
        // The content callback is attached before loadedCallback runs. A caller that shows the ad
        // at once therefore already has dismiss, click, impression and reload handling in place.
        p0.fullScreenContentCallback =
            InterstitialContentCallback(
                dismissedCallback,
                reloadOnDismiss,
                context,
                adUnitType,
                loadedCallback,
                clickCallback,
                impressionCallback,
            )
        loadedCallback?.invoke(InterAdPair(p0))
    }
}
