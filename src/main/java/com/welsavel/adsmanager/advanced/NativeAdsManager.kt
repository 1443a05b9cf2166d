package com.welsavel.adsmanager.advanced

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.ads.FrameAdListener
import app.ads.NativeAdLoadListener
import com.welsavel.adsmanager.R
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView

/**
 * Loads a native ad of adUnit. A loaded ad goes to callback and, when container is given, is shown
 * in it inflated from layoutId; a failed load hides and empties container. No load happens for
 * premium users or when showKey names a remote flag that is off: onAdFailed is called at once.
 */
fun Context.loadNativeAd(
    container: FrameLayout?,
    layoutId: Int,
    adUnit: ADUnitType,
    callback: (NativeAd) -> Unit,
    onAdFailed: (() -> Unit)?,
    onAdLoadEvent: (() -> Unit)?,
    onAdDisplayedEvent: (() -> Unit)?,
    onAdClickedEvent: (() -> Unit)?,
    showKey: String?,
    tag: String?
) {
    if (isPremium(this) || (showKey != null && !getRemoteBoolean(showKey))) {
        onAdFailed?.invoke()
        return
    }
    Log.d("ADMANAGERCALLING", "called Load NativeAd ad $adUnit $tag")
    val adLoader = AdLoader.Builder(this, getString(adUnit.adUnitIDAM))
        .forNativeAd(NativeAdLoadListener(layoutId, this, callback, container))
        .withAdListener(FrameAdListener(onAdFailed, container, onAdClickedEvent, onAdDisplayedEvent, onAdLoadEvent))
        .withNativeAdOptions(
            NativeAdOptions.Builder()
                .setMediaAspectRatio(adUnit.mediaAspectRatio)
                .setAdChoicesPlacement(adUnit.adChoicesPlacement)
                .build()
        )
        .build()
    adLoader.loadAd(AdRequest.Builder().build())
}

fun Context.loadNativeAdWithDefaults(
    container: FrameLayout? = null,
    layoutId: Int,
    adUnit: ADUnitType,
    callback: (NativeAd) -> Unit = {},
    onAdFailed: (() -> Unit)? = null,
    onAdLoadEvent: (() -> Unit)? = null,
    onAdDisplayedEvent: (() -> Unit)? = null,
    onAdClickedEvent: (() -> Unit)? = null,
    showKey: String? = null,
    tag: String? = null
) {
    loadNativeAd(container, layoutId, adUnit, callback, onAdFailed, onAdLoadEvent, onAdDisplayedEvent, onAdClickedEvent, showKey, tag)
}

/** The ad layout layoutId, whose root is a NativeAdView; null when it is not one. */
fun inflateNativeAdView(layoutId: Int, context: Context): NativeAdView? {
    return LayoutInflater.from(context).inflate(layoutId, null) as? NativeAdView
}

/** Registers the layout's asset views with adView, fills them from nativeAd and sets the ad. */
fun populateNativeAdView(nativeAd: NativeAd, adView: NativeAdView) {
    adView.headlineView = adView.findViewById(R.id.ad_headline)
    adView.bodyView = adView.findViewById(R.id.ad_body)
    adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
    adView.iconView = adView.findViewById(R.id.ad_app_icon)
    (adView.headlineView as? TextView)?.text = nativeAd.headline
    (adView.bodyView as? TextView)?.text = nativeAd.body
    (adView.callToActionView as? TextView)?.text = nativeAd.callToAction
    (adView.iconView as? ImageView)?.setImageDrawable(nativeAd.icon?.drawable)
    adView.setNativeAd(nativeAd)
}
