package app.ads

import android.content.Context
import android.widget.FrameLayout
import app.callbacks2.AdPostTask
import com.applovin.impl.gc
import com.applovin.impl.qh
import com.applovin.impl.r0_2
import com.applovin.impl.s0_2
import com.welsavel.adsmanager.advanced.inflateNativeAdView
import com.google.android.gms.ads.nativead.NativeAd

/**
 * Constructor values are typed Any because each interface method casts them to other types. A
 * wrong type throws ClassCastException.
 */
class NativeAdLoadListener(
    private val slot: Int,
    private val context: Any,
    private val loadedCallback: Any?,
    private val container: Any?,
): NativeAd.OnNativeAdLoadedListener,gc.a_2{
    override fun onNativeAdLoaded(ad: NativeAd) {
        val adView = inflateNativeAdView(slot, context as Context)
        if (adView != null) {
            // View.post runs the attach on the UI thread.
            val container = container as FrameLayout?
            container?.post(AdPostTask(6, container, ad, adView))
        }
        (loadedCallback as ((NativeAd) -> Unit)?)?.invoke(ad)
    }

    override fun a(p0: Any?) {
       r0_2.x(context as s0_2.a_2, slot,loadedCallback as qh.f_2?,container as qh.f_2?, p0 as s0_2?)
    }
}
