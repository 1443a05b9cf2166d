/*
 * Shows a swipeable pager of media items with a fixed title, an ad slot, and interstitial ads
 * gated by persisted counters. initViews first compares the stored "preview_inter_ad_count" with a
 * Firebase Remote Config threshold. It then either tries the preview interstitial or bumps the
 * counter. Next it collects the save-status store, so a "Saved" result can trigger the save
 * interstitial and the rate prompt. Finally it wires the pager callback, click listeners, adapter
 * and ad slot. backAdEnabled is shared state: once cleared, a later "Saved" status no longer shows
 * the save ad or the rate dialog.
 */
package com.syneza.statussaver.ui.activities.preview

import app.bindings.PagerHolderBinding
import app.ads.AdUnit
import app.ads.BannerAdUnit
import app.gallery.RecoverViewModel
import app.preview.PreviewStatusStore
import app.preview.bindClickListeners
import app.preview.checkFileExists
import app.preview.StatusPreviewCallback
import app.preview.collectPreferenceFlow
import app.base.BaseBindingActivity
import app.recovery.RecoveryViewModel
import app.status.HomeDelayedTask
import app.pager.MediaPagerAdapter
import app.support.AppUtils
import prefs.AppPreferences

import android.util.Log

import androidx.lifecycle.lifecycleScope

import app.analytics.logEvent
import com.welsavel.adsmanager.advanced.TinyDB
import com.welsavel.adsmanager.advanced.isAdShowing
import com.welsavel.adsmanager.advanced.loadBanner
import com.welsavel.adsmanager.advanced.loadNativeAdWithDefaults
import com.welsavel.adsmanager.advanced.setAdShowing
import com.welsavel.adsmanager.advanced.stringBoolFB
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.syneza.statussaver.R
import com.syneza.statussaver.app.StatusSaver
import com.syneza.statussaver.models.gallery.Media
import com.syneza.statussaver.ui.fragments.dialogs.RateUsDialog

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel

class StatusPreviewActivity : BaseBindingActivity<PagerHolderBinding>(PagerHolderBinding::inflate) {

    /**
     * Index of the item to open. setupViewPager uses it both to select the page and to pick
     * currentMedia, so it must be within mediaList before that call.
     */
    var position = 0
    lateinit var adapter: MediaPagerAdapter
    /**
     * One-shot flag read by onResume. When set, the next resume shows the preview ad with
     * isLoading true, which closes the screen two seconds after the ad is shown.
     */
    var showInterAdOnResume = false
    /**
     * Read once from the store on first access and never refreshed afterwards.
     */
    val lazyFlag: Boolean by lazy { homePreviewDataStore.getSaveStatusFreeButton }
    val mediaList = ArrayList<Media>()
    var currentMedia = Media()
    private val viewModel: RecoveryViewModel by viewModel()
    val recoverViewModel: RecoverViewModel by viewModel()
    private val homePreviewDataStore by lazy {
        PreviewStatusStore(this)
    }

    /**
     * Cleared when the preview ad is shown, or when the counter is below the threshold in
     * initViews.
     */
    var backAdEnabled = true
    /**
     * Local copy of the persisted counter, loaded in initViews. showPreviewInterAd compares
     * against this copy, not the stored value.
     */
    private var interAdCount = 1

    override fun initViews() {
        try {
            interAdCount = TinyDB
                .getInstance(this)
                .getDefaultInt("preview_inter_ad_count", 1)
            // The remote double is truncated by toInt, so 2.9 becomes 2. With a threshold of 3 and
            // a stored count of 1, the else branch stores 2, then 3 on the next open. The third
            // open reaches the ad path, which resets the count to 1.
            if( FirebaseRemoteConfig.getInstance().getDouble("preview_inter_ad_count").toInt()  <= interAdCount){
                showInterAd = true
                    showPreviewInterAd(false)

            }else{
                showInterAd = false
                backAdEnabled = false
                // Re-reads the stored value; at this point it equals interAdCount.
                val updatedInterAdCount = TinyDB
                    .getInstance(this)
                    .getDefaultInt("preview_inter_ad_count", 1) + 1
                TinyDB
                    .getInstance(this)
                    .putInt("preview_inter_ad_count", updatedInterAdCount)
            }

            lifecycleScope.launch {
                // collectLatest cancels handling of an older value if a newer one arrives first.
                homePreviewDataStore.collectLatest { preferences ->
                    preferences.getSaveStatus?.let { status ->
                        if (backAdEnabled && status.isNotEmpty() && status.contains("Saved")) {
                            maybeShowSaveInterAd()
                            showRateUsDialog()
                        }

                        // Clearing the status means a given "Saved" value is acted on once. An
                        // empty value fails the isNotEmpty check.
                        homePreviewDataStore.setSaveStatus("")
                    }
                }
            }

            // The list and position the opening tab pushed; the current state arrives at once.
            lifecycleScope.launch {
                collectPreferenceFlow(this@StatusPreviewActivity)
            }

            binding?.pager?.registerOnPageChangeCallback(
                HomeDelayedTask(
                    mOnPageChanged = StatusPreviewCallback(this, 2)
                )
            )

            bindClickListeners()

            setupViewPager()
            logEvent(
                "fo_open_status",
                "fo_open_status"
            )

            loadStatusViewerAd()


        }catch (e:Exception){}

    }

    fun loadStatusViewerAd() {
        // The ad slot appears only when the remote flag is true. The experiment type then picks
        // native; any other value falls back to a banner in the same frame.
        if(FirebaseRemoteConfig.getInstance().getBoolean("status_viewer_native_ad_show")){
            if(AppUtils.getAdExperimentType("status_viewer_ad_type","{\"ad_info\":{\"region\": \"ww\",\"type\":\"native\"}}")=="native"){
                loadNativeAdWithDefaults(binding?.frameLayout, R.layout.small_native_ad_unified_home, AdUnit.STATUS_VIEWER_NATIVE, {}, tag = "loadStatusViewerNativeAd")
            }else{
                binding?.frameLayout?.let {
                    loadBanner(
                        it,
                        BannerAdUnit.STATUS_VIEWER_BANNER
                    )
                }
            }
        }
    }

    fun setupViewPager() {
        try {
            // If creating the adapter throws, the lateinit adapter stays uninitialised, so the
            // method returns before it would be read.
            adapter = MediaPagerAdapter(this.supportFragmentManager, lifecycle)
            binding?.pager?.adapter = adapter
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        val mediaFiles: ArrayList<Media> = mediaList
        try {
            adapter.updateMediaList(mediaFiles)
            binding?.pager?.setCurrentItem(position, false)

            viewModel.recoveredMessages.observe(this) { messages ->
            }
            // An empty mediaList or an out-of-range position throws here. The exception is caught
            // below, leaving currentMedia and the title unchanged even though setCurrentItem
            // already ran.
            currentMedia = mediaFiles[position]
            updateTitle()
            Log.e("ViewerPager", "createFragment: $position")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showPreviewInterAd(isLoading:Boolean) {
        // Both the remote switch and the threshold must hold. The counter is reset to 1 even when
        // the ad is not loaded, so a missed ad restarts the count.
        if (stringBoolFB("show_preview_inter_ad") && FirebaseRemoteConfig.getInstance().getDouble("preview_inter_ad_count").toInt()  <= interAdCount) {
            val newCount = 1
            TinyDB.getInstance(this).putInt("preview_inter_ad_count", newCount)
            val interAd = StatusSaver.interAdSecondary
            if (interAd != null && interAd.isLoaded()) {
                setAdShowing(true)
                interAd.showAd(this)
                backAdEnabled = false
                // isLoading is true only from onResume. There the screen finishes on the main
                // dispatcher after a 2000 ms delay.
                if (isLoading) {
                    lifecycleScope.launch(Dispatchers.Main) {
                        delay(2000)
                        finish()
                    }
                }
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        logEvent(
            "fo_open_status_back",
            "fo_open_status_back"
        )
        // Both branches end by calling finish. The first posts it through lifecycleScope on the
        // main dispatcher.
        if (backAdEnabled && !isAdShowing() && StatusSaver.interAdSecondary != null) {
            lifecycleScope.launch(Dispatchers.Main) {
                finish()
            }
        } else {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        val interAdPrimary = StatusSaver.interAdPrimary
    }

    override fun onResume() {
        super.onResume()
        val interAdPrimary = StatusSaver.interAdPrimary
        if (showInterAdOnResume) {
            showInterAdOnResume = false
            showPreviewInterAd(true)

        }
    }

    fun showRateUsDialog() {
        val preferences = AppPreferences.preferences
        // A missing "is_rated" key counts as not rated. The !! throws if
        // AppPreferences.preferences was never set.
        val isRated = if (preferences!!.all.containsKey("is_rated")) {
            AppPreferences.preferences!!.getBoolean("is_rated", false)
        } else {
            false
        }
        if (!isRated) {
            // Not cancelable, so back presses and outside touches cannot dismiss the rate dialog.
            RateUsDialog().apply {
                isCancelable = false
            }.show(this.supportFragmentManager, "")
        }
    }

    fun maybeShowSaveInterAd() {
        Log.e("showSaveInterAd", "showSaveInterAd called")
        val currentCount = TinyDB.getInstance(this).getDefaultInt("save_inter_ad_count", 1)
        // Each save below the threshold increments the counter; reaching it resets to 1. With a
        // threshold of 2, the first save stores 2, and the second save shows the ad and stores 1.
        if (currentCount >= FirebaseRemoteConfig.getInstance().getDouble("save_inter_ad_count").toInt()) {
            TinyDB.getInstance(this).putInt("save_inter_ad_count", 1)
            val interAd = StatusSaver.interAdSecondary
            if (interAd != null && interAd.isLoaded()) {
                setAdShowing(true)
                interAd.showAd(this)
            }
        } else {
            TinyDB.getInstance(this).putInt("save_inter_ad_count", currentCount + 1)
        }
    }


    fun updateTitle() {
        currentMedia.name?.checkFileExists(this) {
        }
        // The title is built only from two string resources, never from currentMedia.
        val title = getString(R.string.text) + " " + getString(R.string.recovered)
        binding?.textView?.text = title
    }

    companion object {
        /**
         * Shared by all instances. initViews sets it to whether the stored count reached the
         * remote threshold.
         */
        var showInterAd: Boolean = false
    }
}
