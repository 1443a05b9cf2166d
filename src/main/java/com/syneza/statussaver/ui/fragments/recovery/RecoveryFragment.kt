/*
 * Hosts a pager whose fragment list is expected to hold a MessagesFragment at index 0 and a
 * RecoveryMediaFragment at index 1, as the casts below show. onViewCreated rebuilds the filter
 * chips, posts further setup to the root view and registers view-model observers and a back-press
 * callback. A native ad is requested once per statusViewModel.initialized gate, and a cached
 * nativeAd is re-rendered into flAd on later calls. updateAdVisibility hides that ad when the
 * visible page is empty or the user is premium. Media playback on page 1 is stopped on pause and
 * stop.
 */
package com.syneza.statussaver.ui.fragments.recovery

import android.util.Log
import app.ads.AdUnit
import app.bindings.FragmentRecoveryBinding
import app.gallery.RecoverViewModel
import app.status.StickerPackHelper
import app.status.hideView
import app.status.showView
import app.launch.BackPressCallback
import app.pager.TabFragmentStatePagerAdapter
import app.adapters.PickerAdapter
import prefs.AppPreferences
import app.statussaver.recovery.FragmentRecoveryBindingFactory
import app.statussaver.recovery.DialogOptionClickListener
import app.statussaver.recovery.ViewModelFactory
import app.dispatch2.DispatchRunnable
import app.callbacks2.AdPostTask
import app.utils.AppHelpers.applyRtlMirror
import app.utils.AppHelpers.isInternetConnected
import app.utils.AppHelpers.updateToolbarVisibility
import app.recovery.HomeViewModel
import app.recovery.RecoveryViewModel
import com.welsavel.adsmanager.advanced.inflateNativeAdView
import com.welsavel.adsmanager.advanced.isPremium
import com.welsavel.adsmanager.advanced.loadNativeAd
import com.google.android.gms.ads.nativead.NativeAd
import com.syneza.statussaver.R
import com.syneza.statussaver.models.gallery.FilterModel
import com.syneza.statussaver.ui.activities.main.HomeActivity
import com.syneza.statussaver.ui.base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class RecoveryFragment :
    BaseFragment<FragmentRecoveryBinding>(FragmentRecoveryBindingFactory) {

    val statusViewModel: RecoveryViewModel by activityViewModel()

    val messagesViewModel: RecoverViewModel by activityViewModel()

    val sharedViewModel: HomeViewModel by activityViewModel()

    private val preferences: AppPreferences by lazy(ViewModelFactory.ALTERNATE)
    /**
     * Not set in this class; while null, the page lookups below throw and their catch blocks
     * absorb it.
     */
    var pagerAdapter: TabFragmentStatePagerAdapter? = null

    /**
     * Every observer goes through DialogOptionClickListener with a different integer (0 to 3). The
     * StickerPackHelper.callback assignment is made on StickerPackHelper itself, so it keeps
     * referring to this fragment until reassigned.
     */
    fun observeViewModels() {

        observe(statusViewModel.loadingState, DialogOptionClickListener(this, 0))

        observe(messagesViewModel.emptyLiveData,
            DialogOptionClickListener(
                this,
                1
            )
        )


       observe(sharedViewModel.actionLiveData, DialogOptionClickListener(this, 2))

        StickerPackHelper.callback = DialogOptionClickListener(this, 3)
    }



    override fun onViewCreated() {
        Log.e("HomeFragment", "onViewCreated Recovery Fragment")

        try {
            // Cleared first so re-creating the view does not duplicate chips; "All" starts
            // selected, and the other three carry a chip drawable.
            filters.let {
                it.clear()

                it.add(
                    FilterModel(
                        getString(R.string.all_),
                        isSelected = true
                    )
                )

                it.add(
                    FilterModel(
                        getString(R.string.whatsapp),
                        R.drawable.chips_white_image)
                )
                it.add(
                    FilterModel(
                        getString(R.string.wa_business),
                        R.drawable.chips_white_video)
                )
                it.add(
                    FilterModel(
                        getString(R.string.gb_whatsapp),
                        R.drawable.chips_white_text)
                )

            }

            binding?.apply {
                // Posted so it runs after the current main-thread work, once the root view is
                // attached.
                root.post(DispatchRunnable(this@RecoveryFragment, 10))
            }

            val activity = activity as HomeActivity
            updateToolbarVisibility(activity, true)

            // Inside the try, so an exception in the earlier steps skips observer registration.
            observeViewModels()
        } catch (e: Exception) {
        }

        // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            BackPressCallback(true, 1))
    }




    val filters = ArrayList<FilterModel>()
    var adHelper: PickerAdapter? = null
    /**
     * While null, loadNativeAd may request a new ad; once set, later calls render this instance
     * again.
     */
    var nativeAd: com.google.android.gms.ads.nativead.NativeAd? = null

    /**
     * Loads only when the fragment is both visible and resumed; onResume covers the opposite
     * order.
     */
    override fun setUserVisibleHint(userVisibleHint: Boolean) {
        super.setUserVisibleHint(userVisibleHint)
        if (userVisibleHint && isResumed) {
            loadNativeAd()
        }
    }

    /**
     * statusViewModel.initialized is a one-shot gate, cleared before the request, so a visibility
     * change and a resume cannot both start a load. Example: first call with no ad and initialized
     * true starts a load and sets the flag false. A second call before an ad arrives takes the
     * else branch, finds na null and does nothing.
     */
    fun loadNativeAd(){

        // No context means the fragment is detached, so nothing can be inflated.
        if (context == null) return
        val naN = nativeAd
        Log.d(
            "fdskjhfs7f8shfjadfdsfs"
            , "called load native ad method $naN -> ${statusViewModel.initialized}")
        run {
            if(nativeAd == null && statusViewModel.initialized){

                statusViewModel.initialized = false

                try {
                    context?.let { ctx ->
                        ctx.loadNativeAd(
                            binding?.flAd,
                            R.layout.ad_unified_media,
                            AdUnit.MAIN_NATIVE_AD,
                            DialogOptionClickListener(this, 5),
                            null,
                            null,
                            null,
                            null,
                            "show_main_native",
                            "loadRecoveryNativeAd"
                        )
                    }


                }catch (e:Exception){e.printStackTrace()}


            }else{
                // Local copy lets the null check smart-cast and stays fixed if the property
                // changes meanwhile.
                val na = nativeAd

                if(na != null){

                    try {
                        mContext?.let {
                            val isConnected = isInternetConnected(it)
                            // Premium users and offline devices get the ad container hidden
                            // instead of rendered.
                            if(!it.isPremium() && isConnected){

                                Log.e("recoveryNativeAds", "activity = $activity")
                                Log.e("recoveryNativeAds", "binding = $binding")
                                // Without an activity there is no adView, so nothing is posted.
                                val adView = activity?.let { act -> inflateNativeAdView(R.layout.ad_unified_media, act) }
                                if (adView != null) {
                                    binding?.let { fragmentBinding ->
                                        fragmentBinding.flAd.post(AdPostTask(21, fragmentBinding, na, adView))
                                    }

                                }
                            }else{
                                binding?.flAd?.hideView()
                            }
                        }

                    }catch (e:Exception){ e.printStackTrace() }
                }
            }
        }
    }

    /**
     * With pagerAdapter null, or with another type at index 1, the cast throws and the exception
     * is only printed.
     */
    override fun onPause() {
        super.onPause()
        try {
            (pagerAdapter?.fragmentList?.get(1) as RecoveryMediaFragment).stopPlayback()
        }catch (e:Exception){e.printStackTrace()}

    }

    override fun onStop() {
        super.onStop()
        try {
            (pagerAdapter?.fragmentList?.get(1) as RecoveryMediaFragment).stopPlayback()
        }catch (e:Exception){
            e.printStackTrace()
        }

    }


    override fun onResume() {
        super.onResume()

        binding?.viewPager?.let { viewPager ->
            applyRtlMirror(viewPager)
        }

        if(userVisibleHint){
            loadNativeAd()
        }
    }


    /**
     * Hides the ad when page 0 is current with 0 messages, or when the user is premium, and
     * returns early. Otherwise it shows the ad unless page 1 is current with 0 items. Example:
     * page 1 with 3 items, not premium, shows flAd. A null currentList compares unequal to 0, so
     * it does not count as empty. Any exception leaves visibility unchanged.
     */
    fun updateAdVisibility() {
        try {
            val messagesEmpty = binding?.viewPager?.let { vp ->
                vp.currentItem == 0 && (
                        pagerAdapter?.fragmentList?.get(0) as MessagesFragment
                        ).recoveryAdapter.differ.currentList?.size == 0
            } ?: false
            if (messagesEmpty || mContext?.isPremium() == true) {
                binding?.flAd?.hideView()
                return
            }
            val mediaEmpty = binding?.viewPager?.let { vp ->
                vp.currentItem == 1 && (
                        pagerAdapter?.fragmentList?.get(1) as RecoveryMediaFragment
                        ).items?.size == 0
            } ?: false
            if (!mediaEmpty && mContext?.isPremium() != true) {
                binding?.flAd?.showView()
            } else {
                binding?.flAd?.hideView()
            }

        }catch (e:Exception){


        }

    }
}
