/*
 * Handles full-screen events for a loaded interstitial. A dismissal or a failure to show sets
 * DialogOptionClickListener.isAdFinished. When reloadOnDismiss is true, either one also starts
 * loading the next interstitial with the same unit type and load and dismiss callbacks. Click and
 * impression events only forward to their callbacks.
 */
package app.ads

import android.content.Context
import android.util.Log
import com.welsavel.adsmanager.advanced.ADUnitType
import com.welsavel.adsmanager.advanced.InterAdPair
import com.welsavel.adsmanager.advanced.lifecycleHolder
import com.welsavel.adsmanager.advanced.loadInterstitialAdWithDefaults
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import logging.Logger

class InterstitialContentCallback(
    private val dismissedCallback: (() -> Unit)?,
    private val reloadOnDismiss: Boolean,
    private val context: Context,
    private val adUnitType: ADUnitType,
    private val loadedCallback: ((InterAdPair) -> Unit)?,
    private val clickCallback: (() -> Unit)?,
    private val impressionCallback: (() -> Unit)?,
) : FullScreenContentCallback() {
    override fun onAdClicked() {
        super.onAdClicked()
        clickCallback?.invoke()
    }

    override fun onAdDismissedFullScreenContent() {
        Log.e(
            "InterstitialAd",
            "inter AM Ad was dismissed."
        )
        DialogOptionClickListener.isAdFinished = true
        // Only dismissal stores a new DialogOptionClickListener in lifecycleHolder and runs
        // dismissedCallback. A show failure does neither.
        lifecycleHolder.value = DialogOptionClickListener()
        dismissedCallback?.invoke()
        // The reload passes on adUnitType, reloadOnDismiss, loadedCallback and dismissedCallback.
        // It does not pass clickCallback or impressionCallback, so those are not handed on from
        // here.
        if (reloadOnDismiss) {
            context.loadInterstitialAdWithDefaults(
                adUnitType = adUnitType,
                reloadOnDismiss = reloadOnDismiss,
                loadedCallback = loadedCallback,
                dismissedCallback = dismissedCallback
            )
        }
    }

    override fun onAdFailedToShowFullScreenContent(p0: AdError) {
        Log.e(
            "InterstitialAd",
            "Inter AM Ad failed to show. ${p0.message}"
        )
        DialogOptionClickListener.isAdFinished = true
        // A show failure still reloads, so a unit that fails to display is requested again instead
        // of being left empty.
        if (reloadOnDismiss)
            context.loadInterstitialAdWithDefaults(
                adUnitType = adUnitType,
                reloadOnDismiss = reloadOnDismiss,
                loadedCallback = loadedCallback,
                dismissedCallback = dismissedCallback
            )

    }

    override fun onAdImpression() {
        super.onAdImpression()

        Log.d("ADMANAGERCALLING", "called onAdImpression  InterstitialAd ad ${adUnitType}")
        impressionCallback?.invoke()
    }

    override fun onAdShowedFullScreenContent() {
        Logger.log()
        Log.d("ADMANAGERCALLING", "called onAdShowedFullScreenContent  InterstitialAd ad ${adUnitType}")
    }
}
