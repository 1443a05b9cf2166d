/*
 * Hosts a tabbed pager of media lists. It hooks two app-wide LiveData streams to handler objects
 * and defers the rest of its setup until the root view has been laid out. It holds native-ad and
 * banner state, and when showAdRunnable fires it chooses between a rating dialog and an
 * interstitial. Both runnables belong to a main-looper Handler that onDestroy clears, so nothing
 * queued runs after the fragment is gone. updateBannerAds reads the current tab's list adapter and
 * hides the banner when that tab is empty or the user is premium.
 */
package com.syneza.statussaver.ui.fragments.status.wa

import app.pager.TabFragmentStatePagerAdapter
import android.content.res.Configuration
import android.os.Handler
import android.os.Looper
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import android.util.Log
import app.bindings.TabbedPagerBinding
import app.analytics.logEvent
import com.welsavel.adsmanager.advanced.isPremium
import com.syneza.statussaver.app.StatusSaver
import com.syneza.statussaver.ui.activities.main.HomeActivity
import com.syneza.statussaver.ui.base.BaseFragment
import app.utils.AppHelpers.applyRtlMirror
import app.utils.updateToolbarVisibility
import app.gallery.RecoverViewModel
import app.home.HomeModeStore
import app.media.ui.NativeAdLambda
import app.media.ui.StatusBindingInflater
import app.media.ui.StatusFragmentLambda
import app.media.ui.StatusFragmentRunnable
import prefs.AppPreferences
import app.recovery.RecoveryViewModel

import app.utils2.ViewUtils
import app.status.hideView
import app.status.showView

class StatusFragment() :
    BaseFragment<TabbedPagerBinding>(StatusBindingInflater ) {

    val viewModel: RecoverViewModel by activityViewModel()
    val mediaViewModel: RecoveryViewModel by activityViewModel()

    /**
     * Assigned outside this file; if updateBannerAds runs before that, the access throws and its
     * catch swallows it.
     */
    lateinit var adapter: TabFragmentStatePagerAdapter
    var lastAdTime = 0L
    /**
     * Created on first access; its count decides in showRateOrAd whether the rating dialog
     * appears.
     */
    val rateManager: Lazy<AppPreferences> =
        lazy { NativeAdLambda.FOURTH() as AppPreferences }
    val handler = Handler(Looper.getMainLooper())
    /**
     * Re-enables native ad loading, then invokes the same handler type used for filterLiveData,
     * passing true.
     */
    val pageRunnable =
        Runnable { canLoadNativeAd = true; StatusFragmentLambda(this, 4).invoke(true) }
    var firstLaunch = true
    var adShown = false // Track if ad has been shown
    // Native ad state: a load runs only while canLoadNativeAd is set (StatusFragmentAdAction)
    var canLoadNativeAd = true
    var nativeAdDone = false
    val showAdRunnable =
        Runnable {
            // Runs only while attached with a live binding, and adShown stops it from running a
            // second time.
            if (isAdded && binding != null && !adShown) {
                showRateOrAd()
                adShown = true
            }
        }

    /**
     * These flags are shared by every instance for the life of the process.
     */
    companion object{
        var isVisible:Boolean = false
        var bannerRequested: Boolean = false
    }


    override fun onViewCreated() {

        // The HomeActivity cast below needs an attached activity.
        if(!isAdded) return

        (activity as HomeActivity).updateToolbarVisibility(true)
        Log.d("djhfs987fjksh" ,"here is called on created Status Fragment")

        // Observers
        observe(StatusSaver.filterLiveData, StatusFragmentLambda(this, 4))
        observe(StatusSaver.languageLiveData, StatusFragmentLambda(this, 5))

        // Posting runs this after the root view's current layout pass, not during creation.
        binding?.root?.post (StatusFragmentRunnable(this, 1))
    }

    override fun onResume() {
        super.onResume()
        // Mirroring is reapplied on every resume, not only at creation.
        binding?.viewPager?.let { vp  ->
            applyRtlMirror(vp)

        }

    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d("flskdjfsd80sfkjsdkfj" ,"here is called ")
        handler.removeCallbacks(showAdRunnable)
        handler.removeCallbacks(pageRunnable)
        // Passing null drops every callback and message still queued on this handler, including
        // both runnables.
        handler.removeCallbacksAndMessages(null)
    }

    // Hides the banner for premium users or when the current tab has no items.
    fun updateBannerAds(){
        try {
            val b = binding ?: return
            val container = b.flContainer ?: return
            val vp = b.viewPager
            // A null context counts as not premium.
            val isPremium = mContext?.isPremium() == true

            // Each tab index maps to a fixed fragment type. For example, on tab 2 with a
            // VideosFragment adapter of itemCount 0, isEmpty is true and the container is hidden.
            // A null viewPager yields false, so the banner stays visible unless the user is
            // premium.
            val isEmpty = vp?.let {
                when (it.currentItem) {
                    0 -> (adapter.fragmentList[0] as AllWhatsAppMediaFragment).adapter.itemCount == 0
                    1 -> (adapter.fragmentList[1] as ImagesFragment).adapter.itemCount == 0
                    2 -> (adapter.fragmentList[2] as VideosFragment).adapter.itemCount == 0
                    3 -> (adapter.fragmentList[3] as SavedFragment).adapter.itemCount == 0
                    else -> false
                }
            } ?: false

            if (isPremium || isEmpty) {
                container.hideView()

            } else {
                container.showView()
            }

        } catch (_: Exception) {}
    }




    fun showRateOrAd() {
        // Counts as rated only when the key exists and its value is true.
        val isRated = AppPreferences.prefs!!.all.containsKey("is_rated") &&
                AppPreferences.prefs!!.getBoolean("is_rated", false)

        if (isRated) {
            (activity as? HomeActivity)?.showSaveInterAd()
            return
        }

        if (activity is HomeActivity && rateManager.value.count == 1) {
            HomeModeStore.showRateDialog(activity as HomeActivity)
            return
        }

        // Covers counts 1, 6, 11 and so on. Count 6 gives (6-1) rem 5 = 0, so the dialog shows;
        // count 7 gives 1, so it falls through to the interstitial.
        if (activity is HomeActivity && (rateManager.value.count.minus(1)).rem(5) == 0) {
            HomeModeStore.showRateDialog(activity as HomeActivity)
            return
        }

        (activity as? HomeActivity)?.showSaveInterAd()
    }


    /**
     * Logs two analytics events, then requests storage permission only when hosted by
     * HomeActivity.
     */
    fun  allowPermissions(){
        logEvent(this, "fo_permsn_screen_btn_allow", "fo_permsn_screen_btn_allow")

        logEvent(this, "Allow_Permission_Native", "Allow_Permission_Native")
        val act = activity
        if (act is HomeActivity){
            ViewUtils.requestStoragePermission(act,true)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        Log.e("TAG", "onConfigurationChanged: called 0", )
        super.onConfigurationChanged(newConfig)
        Log.e("TAG", "onConfigurationChanged: called 1", )
    }

}
