/*
 * Callback whose kind selects the action. Kind 0 takes a native ad and, when online and not
 * premium, inflates the ad view and posts an AdPostTask to the fragment's layout, so it runs on
 * that view's message queue. Any other kind hides the layout. A null ad or a null inflated view
 * leaves the layout unchanged, and exceptions are printed, not thrown.
 */
package app.emojis

import app.support.AppUtils
import app.callbacks2.AdPostTask
import app.utils.AppHelpers
import com.welsavel.adsmanager.advanced.inflateNativeAdView
import com.welsavel.adsmanager.advanced.isPremium
import com.google.android.gms.ads.nativead.NativeAd
import com.syneza.statussaver.R
import com.syneza.statussaver.ui.fragments.stickers.StickersFragment

internal class StickersAdHandler(private val fragment: StickersFragment, private val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
when (kind) {
0 -> {
        val nativeAd = p1 as NativeAd?
        if(nativeAd!=null ){
            fragment.apply f@{
                try {
                    // Kotlin's "and" does not short-circuit, so isPremium is evaluated even when
                    // offline.
                    if (AppHelpers.isInternetConnected(requireContext()) and !requireContext().isPremium()) {
                        val nativeAdView = inflateNativeAdView(R.layout.ad_unified, requireActivity())
                        nativeAdView?.let {
                            binding?.layout?.post(AdPostTask(this@f, nativeAd, nativeAdView))
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
}
else -> {
        fragment.binding?.layout?.let {
            AppUtils.setViewVisible(it, false)
        }
}
}
    }
}
