package app.utils

import androidx.fragment.app.Fragment
import app.ads.AdUnit
import app.status.AdEventHandler
import com.welsavel.adsmanager.advanced.loadNativeAdWithDefaults

/**
 * Splash ad step: on a first open the language screen's native ad (remote flag
 * language_native_ad_show) is loaded ahead, and AdEventHandler hands it to the language screen.
 * Other opens go home, which loads its own ads.
 */
fun Fragment.showNativeOrBannerAd(isFirstOpen: Boolean) {
    val context = context ?: return
    if (isFirstOpen) {
        context.loadNativeAdWithDefaults(
            layoutId = 2131558442,
            adUnit = AdUnit.LANGUAGE_NATIVE_AD,
            callback = AdEventHandler.ON_AD_LOADED,
            showKey = "language_native_ad_show",
            tag = "splash"
        )
    }
}
