/*
 * Starts interstitial loads. Premium users or a pending request get an immediate failure callback
 * instead of a load. Otherwise the ad is requested from the unit's AdMob id, and every result
 * callback is handed to InterstitialLoadCallback along with the reload-after-dismiss flag.
 */
package com.welsavel.adsmanager.advanced

import android.content.Context
import android.util.Log
import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import app.ads.DialogOptionClickListener
import app.ads.InterstitialLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd

/**
 * A shared LiveData for dialog option listeners, created at the top level of this package file.
 */
@JvmField
val lifecycleHolder = MutableLiveData<DialogOptionClickListener>()

@Keep
fun loadInterstitialAd(
    context: Context,
    ADUnit: ADUnitType,
    isReloadAdAfterDismissAd: Boolean,
    onAdLoaded: (InterAdPair?) -> Unit,
    onAdDismissed: () -> Unit,
    onAdFailedToLoad: (() -> Unit)? = null,
    onAdClicked: (() -> Unit)? = null,
    onAdImpression: (() -> Unit)? = null,
    pendingAdRequest: String? = null
) {
    // Nothing is loaded in this case. Only onAdFailedToLoad runs, and if it is null the call does
    // nothing at all.
    if (isPremium(context) || pendingAdRequest != null) {
        onAdFailedToLoad?.invoke()
        return
    }
    // adUnitIDAM is a string resource id, which is resolved to the ad unit id here.
    val admobId = context.getString(ADUnit.adUnitIDAM)
    val msg =
        "called Load InterstitialAd ad $ADUnit"
    Log.d("ADMANAGERCALLING", msg)
    InterstitialAd.load(
        context,
        admobId,
        AdRequest.Builder().build(),
        InterstitialLoadCallback(
            onAdFailedToLoad,
            onAdLoaded,
            onAdDismissed,
            isReloadAdAfterDismissAd,
            context,
            ADUnit,
            onAdClicked,
            onAdImpression
        )
    )
}

/**
 * loadInterstitialAd with optional callbacks: a missing loaded or dismissed callback does nothing.
 */
fun Context.loadInterstitialAdWithDefaults(
    adUnitType: ADUnitType,
    reloadOnDismiss: Boolean = false,
    loadedCallback: ((InterAdPair) -> Unit)? = null,
    dismissedCallback: (() -> Unit)? = null,
    impressionCallback: (() -> Unit)? = null
) {
    // A null InterAdPair is dropped instead of being passed on. No failure or click callback is
    // forwarded, so those stay null.
    loadInterstitialAd(
        this,
        adUnitType,
        reloadOnDismiss,
        { interAdPair -> if (interAdPair != null) loadedCallback?.invoke(interAdPair) },
        { dismissedCallback?.invoke() },
        onAdImpression = impressionCallback
    )
}
