/*
 * Hosts a tabbed pager of status lists with a native ad area above it, and prompts for a rating or
 * shows an interstitial after saves. onViewCreated shows the toolbar, observes the download state
 * and posts DispatchRunnable 11 to the root view, which builds the tabs, reads the status count
 * and passes it to setNoStatusView. The ad is loaded when the fragment is both resumed and
 * visible, whichever of the two happens last, and a cached nativeAd is reused instead of
 * requesting again. updateAdVisibility ties the ad area to the item count of the visible tab and
 * to premium status.
 */
package com.syneza.statussaver.ui.fragments.status

import app.callbacks2.AdPostTask
import app.bindings.TabbedPagerBinding
import app.ads.AdUnit
import app.gallery.RecoverViewModel
import app.utils.AppHelpers.applyRtlMirror
import app.utils.isInternetConnected
import app.utils.updateToolbarVisibility
import app.home.HomeModeStore
import app.dispatch2.DispatchRunnable
import app.status.callbacks.ProviderLambda
import app.media.ui.StatusBindingInflater
import app.status.callbacks.WBStatusFragmentCallback
import app.status.callbacks.StatusTabsSetup
import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import android.util.Log
import app.analytics.logEvent
import com.welsavel.adsmanager.advanced.inflateNativeAdView
import com.welsavel.adsmanager.advanced.isPremium
import com.welsavel.adsmanager.advanced.loadNativeAdWithDefaults
import com.google.android.gms.ads.nativead.NativeAd
import com.syneza.statussaver.app.StatusSaver
import com.syneza.statussaver.ui.activities.main.HomeActivity
import com.syneza.statussaver.ui.base.BaseFragment
import com.syneza.statussaver.ui.fragments.auth.HomeFragment
import com.syneza.statussaver.ui.fragments.status.business.AllWBMediaFragment
import com.syneza.statussaver.ui.fragments.status.business.SavedBusinessStatusFragment
import com.syneza.statussaver.ui.fragments.status.business.WBImagesFragment
import com.syneza.statussaver.ui.fragments.status.business.WbVideoFragment
import app.status.hideView
import app.status.showView
import app.utils2.ViewUtils
import prefs.AppPreferences
import app.pager.TabFragmentStatePagerAdapter

class WBStatusFragment : BaseFragment<TabbedPagerBinding>(StatusBindingInflater.instance) {
    val recoverViewModel: RecoverViewModel by activityViewModel()

    /**
     * Declares the same activity-scoped view model type as recoverViewModel; getStatusCount reads
     * its allFilesSaf value.
     */
    val statusViewModel: RecoverViewModel by activityViewModel()

    /**
     * Built by ProviderLambda on first access only.
     */
    val ratingHelper by lazy(ProviderLambda)
    /**
     * Decides the path in loadNativeAd: when null a new request is made, and otherwise this ad is
     * shown again.
     */
    var nativeAd: NativeAd? = null
    /**
     * Must be assigned before updateAdVisibility reads it; a read while unassigned throws, and the
     * catch there absorbs it, leaving frameTop unchanged.
     */
    lateinit var adapter: TabFragmentStatePagerAdapter

    override fun onViewCreated() {
        Log.d("fshfjkshf7sfshf", "here is called WBStatusFragment Fragment")
        try {
            // A detached fragment skips all setup, and a host other than HomeActivity makes the
            // cast throw into the empty catch, so neither the observer nor the tab setup is
            // registered.
            if (!isAdded) return

            (activity as HomeActivity).updateToolbarVisibility(true)
            observe(StatusSaver.downloadStateLiveData, WBStatusFragmentCallback(this, 4))
            // Posting defers tab setup until the root view has processed its pending work, instead
            // of running it inside onViewCreated.
            binding?.root?.post(DispatchRunnable(this, 11))
        } catch (e: Exception) {
        }
    }

    /** Builds the tabs with their fragments (DispatchRunnable 11). */
    fun setupTabs(tabTitles: List<String>, tabFragments: List<Fragment>) {
        StatusTabsSetup(this, tabTitles, tabFragments).setup()
    }

    /** How many WhatsApp Business statuses the last scan found (DispatchRunnable 11). */
    fun getStatusCount(): Int = statusViewModel.allFilesSaf.value.size

    /** With no statuses the ad area is hidden; otherwise the visible tab decides (DispatchRunnable 11). */
    fun setNoStatusView(count: Int) {
        // A count of zero always hides the ad area; for example, a count of 3 on a non-empty tab 0
        // with a non-premium user leads updateAdVisibility to show it.
        if (count == 0) {
            binding?.frameTop?.hideView()
        } else {
            updateAdVisibility()
        }
    }

    /**
     * Both events are logged before the request, and the permission request is made only when the
     * host is a HomeActivity.
     */
    fun trackPermissionScreen() {
        logEvent(
            this,
            "fo_permsn_screen_btn_allow",
            "fo_permsn_screen_btn_allow"
        )
        logEvent(
            this,
            "Allow_Permission_Native",
            "Allow_Permission_Native"
        )
        if (activity is HomeActivity) {
            ViewUtils.requestStoragePermission(activity as HomeActivity, true)
        }
    }

    /**
     * With no cached ad, the request fills frameTop and reports back through
     * WBStatusFragmentCallback 3; this method does not write nativeAd itself.
     */
    fun loadNativeAd() {
        Log.d("fdskjhfs7f8shfjadfdsfs", "called load native ad method $nativeAd -> ")
        val ad = nativeAd
        if (ad == null) {
            try {
                context?.let {
                    it.loadNativeAdWithDefaults(container = binding?.frameTop,
                        layoutId = 2131558440,
                        adUnit = AdUnit.MAIN_NATIVE_AD,
                        callback = WBStatusFragmentCallback(this, 3),
                        showKey = "show_main_native",
                        tag = "loadRecoveryNativeAd")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            context?.let { ctx ->
                try {
                    // The non-short-circuit and evaluates the premium check even when there is no
                    // connection; the ad is shown only when connected and not premium.
                    val canShowAd =
                        ctx.isInternetConnected() and !ctx.isPremium()
                    if (canShowAd) {
                        inflateNativeAdView(2131558440, ctx)?.let { view ->
                            val binding = binding ?: return@let
                            // Posting to frameTop runs the attach step on the UI thread after the
                            // current layout work, and a null binding skips it.
                            binding.frameTop.post(AdPostTask(22, binding, ad, view))
                        }
                    } else {
                        binding?.frameTop?.hideView()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    // Hides the ad area while the visible tab has no items or the user is premium
    fun updateAdVisibility() {
        try {
            // Tab positions 0 to 3 must match fragmentList order, or the casts throw. The thrown
            // error is swallowed and frameTop keeps its current visibility. An empty visible tab
            // hides the ad. A non-empty tab falls through to the premium check, where a null
            // mContext counts as non-premium. For example, tab 2 with videos and no premium
            // shows frameTop.
            if (binding?.viewPager != null && binding!!.viewPager.currentItem == 0) {
                val fragment = adapter.fragmentList[0] as AllWBMediaFragment
                if (fragment.adapter.itemCount == 0) {
                    binding?.frameTop?.hideView()
                    return
                }
            }
            if (mContext == null || !mContext!!.isPremium()) {
                if (binding?.viewPager != null && binding!!.viewPager.currentItem == 1) {
                    val fragment = adapter.fragmentList[1] as WBImagesFragment
                    if (fragment.adapter.itemCount == 0) {
                        binding?.frameTop?.hideView()
                        return
                    }
                }
                if (mContext == null || !mContext!!.isPremium()) {
                    if (binding?.viewPager != null && binding!!.viewPager.currentItem == 2) {
                        val fragment = adapter.fragmentList[2] as WbVideoFragment
                        if (fragment.adapter.itemCount == 0) {
                            binding?.frameTop?.hideView()
                            return
                        }
                    }
                    if (mContext == null || !mContext!!.isPremium()) {
                        if (binding?.viewPager != null && binding!!.viewPager.currentItem == 3) {
                            val fragment = adapter.fragmentList[3] as SavedBusinessStatusFragment
                            if (fragment.adapter.itemCount == 0) {
                                binding?.frameTop?.hideView()
                                return
                            }
                        }
                        if (mContext == null || !mContext!!.isPremium()) {
                            binding?.frameTop?.showView()
                            return
                        }
                    }
                }
            }
            // Reached when a premium check finds a premium context, for example tab 0 with items
            // for a premium user.
            binding?.frameTop?.hideView()
        } catch (e: Exception) {
        }
    }

    /**
     * Loads only while the visibility hint is true; setUserVisibleHint covers the case where the
     * hint turns true after the fragment has resumed.
     */
    override fun onResume() {
        super.onResume()
        binding?.viewPager?.let { applyRtlMirror(it) }
        if (userVisibleHint) {
            loadNativeAd()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && isResumed) {
            loadNativeAd()
        }
    }

    /**
     * A missing is_rated key counts as not rated. Until the user has rated, the rating dialog is
     * shown when the saved count is 1 or when the count minus 1 is a multiple of 5, and the
     * interstitial is shown otherwise. With any other host activity, nothing is shown.
     */
    fun showRatingOrInterstitial() {
        val preferences = AppPreferences.preferences!!
        var isRated = false
        if (preferences.all.containsKey("is_rated")) {
            isRated = AppPreferences.preferences!!.getBoolean("is_rated", false)
        }
        if (!isRated) {
            when {
                (activity is HomeActivity) && (AppPreferences.getSavedCount() == 1) -> {
                    HomeModeStore.showRatingDialog(activity as HomeActivity)
                }

                (activity is HomeActivity) && ((AppPreferences.getSavedCount() - 1) % 5 == 0) -> {
                    HomeModeStore.showRatingDialog(activity as HomeActivity)
                }

                (activity is HomeActivity) -> {
                    (activity as HomeActivity).showSaveInterAd()
                }
            }
        } else {
            if (activity is HomeActivity) {
                (activity as HomeActivity).showSaveInterAd()
            }
        }
    }

    /**
     * Switches the home mode to 2 only when this page becomes visible after the first load, and a
     * failed cast is printed and ignored.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        if (menuVisible && !HomeFragment.isFirstLoad && (activity != null)) {
            try {
                HomeModeStore.updateMode(activity as HomeActivity, 2)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
