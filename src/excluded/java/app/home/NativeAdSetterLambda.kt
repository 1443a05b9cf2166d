package app.home

import app.status.nativeAd
import com.google.android.gms.ads.nativead.NativeAd
import com.syneza.statussaver.app.StatusSaver

/**
 * Kinds 0, 1 and 3 write a holder on StatusSaver, and kind 2 stores the ad in MediaSaver.nativeAd.
 */
class NativeAdSetterLambda(private val kind: Int) : (NativeAd) -> Unit {

    override fun invoke(p1: NativeAd) {
        when (kind) {
            0 -> {
                // Each holder branch writes null and then p1, so the value passes through null
                // before holding the new ad.
                StatusSaver.nativeAdIdLiveData.h(null)
                StatusSaver.nativeAdIdLiveData.h(p1)
            }

            1 -> {
                StatusSaver.firstNativeAdLiveData.i(null)
                StatusSaver.firstNativeAdLiveData.i(p1)
            }

            2 -> {
                nativeAd = p1
            }

            else -> {
                StatusSaver.secondNativeAdLiveData.i(null)
                StatusSaver.secondNativeAdLiveData.i(p1)
            }
        }
    }

    companion object {
        /**
         * Apart from kind these hold no state, so one shared instance per kind is enough.
         */
        val LOADED_AD_SETTER = NativeAdSetterLambda(0)
        val SHOWN_AD_SETTER = NativeAdSetterLambda(1)
        val CACHED_AD_SETTER = NativeAdSetterLambda(2)
        val CLICKED_AD_SETTER = NativeAdSetterLambda(3)
    }
}
