package app.dispatch2

import app.analytics.logEvent
import app.callbacks2.CallbackDispatcher

import app.video.TextureHolder

import app.sheets.SideSheetTask

import app.inputs.InputBar
import app.inputs.ListPanel

import app.tabs.TabPageChangeListener

import app.statussaver.recovery.AdPageChangeListener
import app.statussaver.recovery.RecoveryCallbacks

import app.status.styleTabs

import app.utils.onPageSelected
import app.utils.onTabSelected

import app.callbacks.MultiplexCallback

import app.adapters.PickerAdapter

import app.pager.TabFragmentStatePagerAdapter

import android.app.ActivityManager
import android.content.Context
import android.content.Intent

import androidx.activity.m_2
import androidx.activity.n_2
import androidx.activity.o_2
import androidx.fragment.app.Fragment
import androidx.fragment.app.i0_2
import androidx.lifecycle.U_2
import androidx.lifecycle.lifecycleScope
import androidx.work.CoroutineWorker

import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.communicator.AppLovinCommunicatorMessage
import com.applovin.impl.communicator.MessagingServiceImpl
import com.applovin.impl.sdk.f_2
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.installations.FirebaseInstallations
import com.syneza.statussaver.R
import com.syneza.statussaver.ui.activities.recoveryMessages.SylaNoActivity
import com.syneza.statussaver.ui.activities.setting.SettingActivity
import com.syneza.statussaver.ui.fragments.auth.HomeFragment
import com.syneza.statussaver.ui.fragments.recovery.MessagesFragment
import com.syneza.statussaver.ui.fragments.recovery.RecoveryFragment
import com.syneza.statussaver.ui.fragments.recovery.RecoveryMediaFragment
import com.syneza.statussaver.ui.fragments.status.WBStatusFragment
import com.syneza.statussaver.ui.fragments.status.business.AllWBMediaFragment
import com.syneza.statussaver.ui.fragments.status.business.SavedBusinessStatusFragment
import com.syneza.statussaver.ui.fragments.status.business.WBImagesFragment
import com.syneza.statussaver.ui.fragments.status.business.WbVideoFragment
import com.syneza.statussaver.ui.fragments.status.wa.StatusFragment
import com.syneza.statussaver.ui.fragments.stickers.AllStickersFragment
import com.syneza.statussaver.ui.service.MediaObserverService
import com.inmobi.unifiedId.InMobiUnifiedIdInterface
import com.inmobi.unifiedId.InMobiUnifiedIdService
import com.ironsource.environment.thread.IronSourceThreadManager
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd

import kotlinx.coroutines.launch

import java.util.concurrent.CountDownLatch

/**
 * One Runnable whose action is picked by kind. The target must have the type that kind casts to,
 * or run() throws ClassCastException. Any kind outside 0 to 28 casts the target to CountDownLatch.
 */
class DispatchRunnable(
    val target: Any,
    val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> InMobiUnifiedIdService.b(target as InMobiUnifiedIdInterface)
            1 -> {
                val t = target as TextureHolder
                // Players drop their video output before the surface is released, and only when a
                // surface exists.
                t.surface?.apply { t.callbacks.forEach { it.player.setVideoOutput(null) } }
                t.surfaceTexture?.release()
                t.surface?.release()
                // Both fields are nulled after release, so a second run finds nothing and releases
                // nothing twice.
                t.surfaceTexture = null
                t.surface = null
            }
            2 -> {
                val a = target as SylaNoActivity
                try {
                    // Scrolls to the last message. An empty adapter gives position -1, and any
                    // exception here is ignored.
                    a.binding?.recoveryMessages?.scrollToPosition(a.recoveryAdapter.itemCount - 1)
                } catch (e: Exception) {}
            }
            3 -> LevelPlayNativeAd.c(target as LevelPlayNativeAd)
            4 -> {
                val task = target as SideSheetTask
                task.pending = false
                val behavior = task.sheet as SideSheetBehavior
                if (behavior.i?.continueSettling() == true) task.settle(task.position)
                else if (behavior.h_3 == 2) behavior.x(task.position)
            }
            5 -> {
                val a = target as SettingActivity
                // Start the media observer when either switch is on, stop it once both are off
                val on = a.binding?.startMediaObserver!!.isChecked or a.binding?.switchMediaObserver!!.isChecked
                if (on) {
                    MediaObserverService()
                    val svc = Intent(a, MediaObserverService::class.java)
                    // Lists running services and sets the flag on a class-name match, so an
                    // already running observer is not started again.
                    var running = false
                    (a.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
                        .getRunningServices(Int.MAX_VALUE).forEach {
                            if (it.service.className == MediaObserverService::class.java.name) running = true
                        }
                    // startService can throw when the app may not start services, for example from
                    // the background on newer Android. The failure is ignored.
                    if (!running) try { a.startService(svc) } catch (e: Exception) {}
                } else {
                    // Reached only when neither switch was checked above, so both are re-read as
                    // off here.
                    val off = !a.binding?.startMediaObserver!!.isChecked and !a.binding?.switchMediaObserver!!.isChecked
                    if (off) {
                        a.stopService(Intent(a, MediaObserverService::class.java))
                    }
                }
            }
            6 -> (target as InputBar).updateIcon(true)
            7 -> {
                val panel = target as ListPanel
                // The popup state is read once, so the checked state and popupShowing always
                // agree.
                val it = panel.autoCompleteTextView.isPopupShowing
                panel.setChecked(it)
                panel.popupShowing = it
            }
            8 -> (target as TextInputLayout).f.requestLayout()
            9 -> {
                val home = target as HomeFragment
                try {
                    val adapter = home.viewPagerAdapter
                    (adapter.fragmentList.get(0) as StatusFragment).updateBannerAds()
                } catch (e: Exception) {}
            }
            10 -> {
                val assets = target as RecoveryFragment
                run {
                    try {
                        // return@run leaves only this block, so the openRecoveryTab check below
                        // still runs when the fragment isn't added or has no binding.
                        if (!assets.isAdded) return@run
                        // Label order must match childFragments: messages at page 0, media at page
                        // 1.
                        val tabsList = listOf(assets.getString(R.string.label_wp_business_empty), assets.getString(R.string.label_recovery_media))
                        val childFragments = listOf(MessagesFragment(), RecoveryMediaFragment())
                        val b = assets.binding ?: return@run
                        val tabLayout = b.rcvTabLayout
                        val viewPager = b.rcvViewPager
                        if (assets.isAdded) {
                            val messages = tabLayout.h()
                            messages.setText(assets.getString(R.string.label_wp_business_empty))
                            tabLayout.b(messages, tabLayout.c.isEmpty())

                            val media = tabLayout.h()
                            media.setText(assets.getString(R.string.label_recovery_media))
                            tabLayout.b(media, tabLayout.c.isEmpty())

                            val pagerAdapter = TabFragmentStatePagerAdapter(assets.childFragmentManager, childFragments, tabsList)
                            assets.pagerAdapter = pagerAdapter
                            viewPager.adapter = pagerAdapter
                            viewPager.addOnPageChangeListener(TabPageChangeListener(tabLayout))
                            tabLayout.onTabSelected(MultiplexCallback(b, 12))
                            tabLayout.styleTabs()
                            viewPager.onPageSelected(RecoveryCallbacks(assets, 4))

                            val adapter = PickerAdapter(CallbackDispatcher(assets, 24), 0.toByte())
                            assets.adHelper = adapter
                            b.rcvRecyclerView.adapter = adapter
                            assets.adHelper?.submitList(assets.filters)

                            // restoreCount is used directly as the page index. A value of 0 leaves
                            // the first page selected.
                            if (assets.recoveryViewModel.restoreCount > 0) {
                                viewPager.currentItem = assets.recoveryViewModel.restoreCount
                            }
                        }
                        // Registered after the adapter is set, so the listener sees a populated
                        // pager.
                        viewPager?.addOnPageChangeListener(AdPageChangeListener(assets, 0))
                    } catch (e: Exception) {}
                }

                // The flag is cleared only when a binding exists, so the request waits until the
                // view is created. Page 1 is the media tab.
                if (HomeFragment.openRecoveryTab) {
                    assets.binding?.let {
                        it.rcvViewPager.currentItem = 1
                        HomeFragment.openRecoveryTab = false
                    }
                }
            }
            11 -> {
                val frag = target as WBStatusFragment
                try {
                    logEvent("fo_bsns_images_tab", "fo_bsns_images_tab")

                    // Labels and fragments pair by index: All, Images, Videos, Saved.
                    val tabsLabels = listOf(
                        frag.getString(R.string.tab_all), frag.getString(R.string.images), frag.getString(R.string.videos),
                        frag.getString(R.string.saved)
                    )
                    val tabsFragments = listOf(
                        AllWBMediaFragment(), WBImagesFragment(), WbVideoFragment(), SavedBusinessStatusFragment()
                    )

                    // setupTabs runs in the fragment's lifecycleScope and is cancelled when that
                    // scope ends.
                    frag.lifecycleScope.launch {
                        frag.setupTabs(tabsLabels, tabsFragments)
                    }
                } catch (e: Exception) {
                }

                // Both observers re-read the status count whenever either LiveData changes, so the
                // empty view follows the current count.
                if ((target as WBStatusFragment).isAdded) {
                    (target as WBStatusFragment).observe((target as WBStatusFragment).statusViewModel.emptyLiveData) {
                        (target as? WBStatusFragment)?.let { f ->
                            f.setNoStatusView(f.getStatusCount())
                        }
                    }
                    (target as WBStatusFragment).observe((target as WBStatusFragment).statusViewModel.refreshLiveData) {
                        (target as? WBStatusFragment)?.let { f ->
                            f.setNoStatusView(f.getStatusCount())
                        }
                    }
                }
            }
            12 -> (target as n_2).invalidateMenu()
            // The stored Runnable runs at most once and is then cleared, so a repeat call does
            // nothing.
            13 -> { val h = target as m_2; h.c?.run(); h.c = null }
            14 -> o_2.a(target as o_2)
            15 -> i0_2.a(4, target as ArrayList<*>)
            16 -> Fragment.a(target as Fragment)
            17 -> {
                val dispatcher = target as U_2
                // Pause is sent when c is zero, and d is set.
                if (dispatcher.c == 0) { dispatcher.d = true; dispatcher.h.e(androidx.lifecycle.t_2.ON_PAUSE) }
                // Stop follows only when b is zero and d is already set, so ON_STOP never comes
                // before ON_PAUSE from this path.
                if (dispatcher.b == 0 && dispatcher.d) { dispatcher.h.e(androidx.lifecycle.t_2.ON_STOP); dispatcher.f = true }
            }
            18 -> CoroutineWorker.a(target as CoroutineWorker)
            19 -> (target as AllStickersFragment).adapter.notifyDataSetChanged()
            20 -> AppLovinFullscreenActivity.a(target as AppLovinFullscreenActivity)
            21 -> com.applovin.exoplayer2.ui.b_2.b(target as com.applovin.exoplayer2.ui.b_2)
            22 -> MessagingServiceImpl.c(target as AppLovinCommunicatorMessage)
            23 -> com.applovin.impl.sdk.b_2.a(target as com.applovin.impl.sdk.b_2)
            24 -> f_2.a(target as f_2)
            25 -> com.applovin.impl.sdk.k_2.b(target as com.applovin.impl.sdk.k_2)
            26 -> MaxNativeAdView.c(target as MaxNativeAdView)
            27 -> MaxAdPlacer.c(target as MaxAdPlacer)
            28 -> FirebaseInstallations.d(target as FirebaseInstallations)
            else -> IronSourceThreadManager.c(target as CountDownLatch)
        }
    }
}
