/*
 * Top-level helpers for premium and ad flags and for remote config reads, and the code that builds
 * and inserts a banner AdView. The flags are booleans stored through TinyDB, mostly under
 * string-resource keys, and are read back by isPremium and isAdShowing. Remote reads fall back to
 * fixed defaults if anything throws. The Context and ViewGroup extensions delegate to the plain
 * functions, and their JvmName annotations keep the JVM signatures from clashing.
 */
package com.welsavel.adsmanager.advanced

import android.content.Context
import android.content.res.Resources
import android.util.Log
import android.view.ViewGroup
import androidx.annotation.Keep
import app.ads.AdUnitKind
import app.ads.BannerAdListener
import app.ads.BannerAdUnit
import com.welsavel.adsmanager.R
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

fun isPremium(context: Context): Boolean {
    // The flag is read under a key taken from R.string.is_premium, which setPremium writes.
    return TinyDB(context).getBoolean(context.getString(R.string.is_premium))
}

/**
 * Returns 1 if reading the config throws. getLong is cut to an Int by keeping the low 32 bits, so
 * 4294967297 becomes 1.
 */
fun getRemoteInt(remoteName: String): Int {
    var defaultConfig: Int
    try {
        val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        defaultConfig = remoteConfig.getLong(remoteName).toInt()
        Log.d("HAZEL_TESTER", "$remoteName $defaultConfig")
    } catch (e: Exception) {
        e.printStackTrace()
        defaultConfig = 1
    }
    return defaultConfig
}

/**
 * Returns false if reading the config throws.
 */
fun getRemoteBoolean(remoteName: String): Boolean {
    var defaultConfig: Boolean
    try {
        val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        // Walks all remote values without using them.
        for (entry in remoteConfig.all.entries) {
        }
        defaultConfig = remoteConfig.getBoolean(remoteName)
        Log.e(remoteName, "$remoteName $defaultConfig")
    } catch (e: Exception) {
        e.printStackTrace()
        defaultConfig = false
    }
    return defaultConfig
}

/**
 * Replaces whatever the container holds with a single new banner. A unit that is not a
 * BannerAdUnit throws ClassCastException, and the catch leaves the container emptied.
 */
fun loadBanner(viewGroup: ViewGroup, adUnit: AdUnitKind) {
    try {
        viewGroup.removeAllViews()
        val adView = AdView(viewGroup.context)
        adView.setAdSize(
            (adUnit as BannerAdUnit).adSize ?: getAdaptiveAdSize(viewGroup)
        )
        adView.setAdUnitId(viewGroup.context.getString(adUnit.adUnitId))

        val adRequest: AdRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)
        // The result is not used.
        adRequest.isTestDevice(adView.context)
        Log.d("ADMANAGERCALLING", "called Load Banner ad $adUnit")
        // The listener gets the container and the view, with nulls for its other two arguments.
        adView.setAdListener(BannerAdListener(viewGroup, null, adView, null))
        val layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        viewGroup.addView(adView, layoutParams)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

@Keep
fun getAdaptiveAdSize(viewGroup: ViewGroup): AdSize {
    val density = Resources.getSystem().displayMetrics.density

    var adWidthPixels: Float = viewGroup.width.toFloat()
    if (adWidthPixels == 0f) {
        adWidthPixels = Resources.getSystem().displayMetrics.widthPixels.toFloat()
    }
    val adWidth = (adWidthPixels / density).toInt()
    return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(viewGroup.context, adWidth)
}

fun setPremium(context: Context, value: Boolean) {
    TinyDB(context).putBoolean(context.getString(R.string.is_premium), value)
}

fun setTutorialShown(context: Context) {
    TinyDB(context).putBoolean(context.getString(R.string.is_tutorial), true)
}

fun setAppOpenAd(context: Context, disable: Boolean) {
    // The key is a literal, not a string resource, unlike the premium and tutorial flags.
    TinyDB(context).putBoolean("appOpenAdd", disable)
}

fun setDisableAoa(context: Context, isDisable: Boolean) {
    TinyDB(context).putBooleanCommit("KEY_DISABLE_AOA", isDisable)
}

/**
 * Without JvmName, this extension and the top-level isPremium(Context) would compile to the same
 * static signature.
 */
@JvmName("isPremiumContext")
fun Context.isPremium(): Boolean = isPremium(this)

@JvmName("setAppOpenAdContext")
fun Context.setAppOpenAd(disable: Boolean) = setAppOpenAd(this, disable)

@JvmName("setDisableAoaContext")
fun Context.setDisableAoa(isDisable: Boolean) = setDisableAoa(this, isDisable)

@JvmName("loadBannerInto")
fun ViewGroup.loadBanner(adUnit: AdUnitKind) = loadBanner(this, adUnit)

/** Read as a string and taken as true only for "true" (any case). */
fun stringBoolFB(remoteName: String): Boolean {
    return FirebaseRemoteConfig.getInstance().getString(remoteName).toBoolean()
}

/** Set once the preview screen has shown an interstitial; SplashFragment clears it at each start. */
fun Context.isAdShowing(): Boolean = TinyDB(this).getBoolean("adShown")

fun Context.setAdShowing(value: Boolean) {
    TinyDB(this).putBoolean("adShown", value)
}

/** Marks that the splash took the app-open ad path. */
fun Context.setSplashAppOpenFlag(value: Boolean) {
    TinyDB(this).putBoolean("splashAppOpen", value)
}
