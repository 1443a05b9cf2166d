/*
 * Holds untyped arguments and casts them only when a native ad arrives: context to Context,
 * container to FrameLayout? and loadedCallback to an optional function of NativeAd.
 */
package app.ads

import android.content.Context
import android.widget.FrameLayout
import app.callbacks2.AdPostTask
import com.welsavel.adsmanager.advanced.inflateNativeAdView
import com.google.android.gms.ads.nativead.NativeAd

class NativeAdLoadListener(
    private val slot: Int,
    private val context: Any,
    private val loadedCallback: Any?,
    private val container: Any?,
): NativeAd.OnNativeAdLoadedListener{
    override fun onNativeAdLoaded(ad: NativeAd) {
        val adView = inflateNativeAdView(slot, context as Context)
        if (adView != null) {
            // View.post only queues the AdPostTask, so loadedCallback below runs before the view
            // is placed. With no inflated view or a null container nothing is posted, but the
            // callback still runs.
            val container = container as FrameLayout?
            container?.post(AdPostTask(6, container, ad, adView))
        }
        (loadedCallback as ((NativeAd) -> Unit)?)?.invoke(ad)
    }
}
