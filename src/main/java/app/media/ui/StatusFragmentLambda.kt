/*
 * One-argument callback whose kind picks which StatusFragment event it handles, casting the
 * untyped argument to what that kind expects. Kind 0 hides the frame container. Kind 1 moves the
 * pager, and kind 2 stores the selected page into the view model's scanCount; both refresh the
 * reel toolbar. Kind 3 refreshes banner ads, kind 4 loads a native ad, and any other kind loads a
 * banner. StatusTabsSetup registers kind 2 as the pager's page-selected listener, and kind 4
 * passes StatusFragmentAdAction callbacks to the ad loader.
 */
package app.media.ui

import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.welsavel.adsmanager.advanced.isPremium
import com.welsavel.adsmanager.advanced.loadBanner
import com.welsavel.adsmanager.advanced.loadNativeAdWithDefaults
import com.syneza.statussaver.ui.activities.main.HomeActivity
import com.syneza.statussaver.ui.fragments.auth.HomeFragment
import com.syneza.statussaver.ui.fragments.status.wa.StatusFragment
import app.ads.AdUnit
import app.ads.BannerAdUnit
import app.utils.AppHelpers
import app.utils2.ViewUtils
import kotlinx.coroutines.launch

class StatusFragmentLambda(
        private val fragment: StatusFragment,
        private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            // The null-checking chain skips hiding when the binding or the container is absent.
            0 -> fragment.binding?.flContainer?.let { ViewUtils.setVisible(it, false) }
            1 -> {
                // A null argument leaves the pager untouched; a non-null argument that is not an
                // Int throws from this cast.
                val page = p1 as Int?
                val binding = fragment.binding
                // The page jump happens only while scanCount is exactly 1; with scanCount 0 or 2
                // this branch does nothing.
                if (binding != null && fragment.activity != null && fragment.viewModel.scanCount == 1 && page != null) {
                    binding.viewPager.currentItem = page
                    AppHelpers.updateToolbarVisibility(
                        fragment.activity as HomeActivity,
                        reel = true
                    )
                }
            }
            2 -> {
                // Accepts any Number, so an Int or a Long position both become an Int index.
                val position = (p1 as Number).toInt()
                if (fragment.activity != null) {
                    // The stored page is what StatusTabsSetup later restores through
                    // viewPager.currentItem.
                    fragment.viewModel.scanCount = position
                    AppHelpers.updateToolbarVisibility(
                        fragment.activity as HomeActivity,
                        reel = true
                    )
                }
            }
            3 -> {
                p1 as Boolean
                fragment.updateBannerAds()
            }
            4 -> {
                val show = p1 as Boolean?
                if (fragment.parentFragment is HomeFragment && show != null && show) {
                    try {
                        val context = fragment.mContext
                        // All three conditions are evaluated, as with non-short-circuit '&'
                        if (context != null && (AppHelpers.isNetworkAvailable(context) and !context.isPremium() and fragment.canLoadNativeAd)) {
                            // Cleared before loading, so later kind-4 calls skip loading until
                            // StatusFragmentAdAction kind 1 sets it true again.
                            fragment.canLoadNativeAd = false
                            val binding = fragment.binding
                            // The loader receives StatusFragmentAdAction kinds 1 and 2, which
                            // either re-enable native loading or mark the ad done and repost
                            // pageRunnable; the loader decides when each one fires.
                            context.loadNativeAdWithDefaults(
                                binding?.flAd,
                                2131558440,
                                AdUnit.MAIN_Status_NATIVE_AD,
                                NativeAdCallback.alternateNativeAdCallback,
                                StatusFragmentAdAction(fragment, 1),
                                null,
                                StatusFragmentAdAction(fragment, 2),
                                null,
                                "show_main_native",
                                "nativeAdMain => nativeAdOf"
                            )
                            // Clears AdState's loading flag one second later; the coroutine is
                            // tied to the fragment's lifecycle scope and is cancelled with it.
                            fragment.lifecycleScope.launch { NativeAdLoadingReset().run() }
                        }
                    } catch (e: Exception) {
                        // Exceptions from the ad request are printed and not rethrown.
                        e.printStackTrace()
                    }
                }
            }
            else -> {
                val show = p1 as Boolean?
                Log.e("TAG", "showNativeAd: 11  $show")
                if (fragment.parentFragment is HomeFragment) {
                    Log.e("TAG", "showNativeAd: 12  ")
                    if (show != null && show) {
                        Log.e("TAG", "showNativeAd: 13  ")
                        try {
                            val context = fragment.mContext
                            if (context != null) {
                                val online = AppHelpers.isNetworkAvailable(context)
                                // Non-short-circuit 'and', so the premium check runs even when the
                                // device is offline.
                                if (!context.isPremium() and online) {
                                    // The flag lives on the StatusFragment class, so every
                                    // StatusFragment instance shares it.
                                    StatusFragment.bannerRequested = true
                                    Log.e("TAG", "showNativeAd: 1  ")
                                    fragment.binding?.flAd?.loadBanner(BannerAdUnit.BANNER_AD_ON_Status_MAIN)
                                    // BannerLoadingReset sets StatusSaver.bannerLoading back to
                                    // false after 1.5 seconds.
                                    fragment.lifecycleScope.launch { BannerLoadingReset().run() }
                                }
                            }
                        } catch (e: Exception) {
                        }
                    }
                }
            }
        }
    }
}
