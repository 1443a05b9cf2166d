/*
 * Stores a delivered NativeAd in one of four places picked by kind: three LiveData holders on
 * StatusSaver or the top-level nativeAd variable, with one shared companion instance per kind.
 */
package app.home

import app.status.nativeAd
import com.google.android.gms.ads.nativead.NativeAd
import com.syneza.statussaver.app.StatusSaver

class NativeAdSetterLambda(private val kind: Int) : (NativeAd) -> Unit {

    override fun invoke(p1: NativeAd) {
        when (kind) {
            0 -> {
                // Writing null first means active observers get a cleared value before the new ad;
                // assigning LiveData.value must happen on the main thread, which also holds for
                // kinds 1 and 3.
                StatusSaver.nativeAdIdLiveData.value = null
                StatusSaver.nativeAdIdLiveData.value = p1
            }

            1 -> {
                StatusSaver.firstNativeAdLiveData.value = null
                StatusSaver.firstNativeAdLiveData.value = p1
            }

            2 -> {
                nativeAd = p1
            }

            else -> {
                StatusSaver.secondNativeAdLiveData.value = null
                StatusSaver.secondNativeAdLiveData.value = p1
            }
        }
    }

    /**
     * Shared instances for kinds 0 to 3 in declaration order; CLICKED_AD_SETTER is kind 3, so it
     * falls to the else branch and writes secondNativeAdLiveData.
     */
    companion object {
        @JvmField
        val LOADED_AD_SETTER = NativeAdSetterLambda(0)
        @JvmField
        val SHOWN_AD_SETTER = NativeAdSetterLambda(1)
        @JvmField
        val CACHED_AD_SETTER = NativeAdSetterLambda(2)
        @JvmField
        val CLICKED_AD_SETTER = NativeAdSetterLambda(3)
    }
}
