package com.welsavel.adsmanager.advanced

import android.content.Context
import android.util.Log
import androidx.annotation.Keep
import androidx.lifecycle.N_2
import app.ads.InterstitialLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd

@JvmField
val lifecycleHolder = N_2()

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
    // When premium or a request is pending, no load happens and onAdFailedToLoad is called at once
    // on the caller's thread; a null callback means the caller gets no signal at all.
    if (isPremium(context) || pendingAdRequest != null) {
        onAdFailedToLoad?.invoke()
        return
    }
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
