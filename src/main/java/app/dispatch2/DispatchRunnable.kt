/*
 * Carries out one of several screen or service actions on a stored target, chosen by an integer
 * kind, so one Runnable type can be posted for many screens. run() casts the target to the type
 * that kind expects and then works through that object's own fields: scrolling a list, starting or
 * stopping the media observer service, relaying out an edit field, refreshing banner ads, wiring
 * tabs and pagers, invalidating a menu or refreshing a sticker adapter. Several branches swallow
 * exceptions so a failure leaves the screen as it was, but every cast sits outside those try
 * blocks. Kinds not listed do nothing.
 */
package app.dispatch2

import app.analytics.logEvent
import app.callbacks2.CallbackDispatcher


import app.statussaver.recovery.AdPageChangeListener
import app.statussaver.recovery.DialogOptionClickListener

import app.status.styleTabs

import app.utils.onPageSelected
import app.utils.onTabSelected

import app.callbacks.MultiplexCallback

import app.adapters.PickerAdapter

import app.pager.TabFragmentStatePagerAdapter

import android.app.ActivityManager
import android.content.Context
import android.content.Intent

import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayout

import com.google.android.material.textfield.TextInputLayout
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

import kotlinx.coroutines.launch


/**
 * One Runnable whose action is picked by kind. The target must have the type that kind casts to,
 * or run() throws ClassCastException. Any other kind does nothing.
 */
class DispatchRunnable(
    val target: Any,
    val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            2 -> {
                val a = target as SylaNoActivity
                try {
                    // Scrolls to the last item; with an empty adapter the position is -1, and any
                    // exception raised here is caught and ignored.
                    a.binding?.recyclerView?.scrollToPosition(a.recoveryAdapter.itemCount - 1)
                } catch (e: Exception) {}
            }
            5 -> {
                val a = target as SettingActivity
                // Start the media observer when either switch is on, stop it once both are off
                val on = a.binding?.autoSaveSwitch!!.isChecked or a.binding?.newStatusSwitch!!.isChecked
                if (on) {
                    MediaObserverService()
                    val svc = Intent(a, MediaObserverService::class.java)
                    // Checks the running services by class name so that startService is called
                    // only when no MediaObserverService entry is found.
                    var running = false
                    (a.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
                        .getRunningServices(Int.MAX_VALUE).forEach {
                            if (it.service.className == MediaObserverService::class.java.name) running = true
                        }
                    // A failure to start the service is swallowed, so the switch can stay on
                    // without the service running.
                    if (!running) try { a.startService(svc) } catch (e: Exception) {}
                } else {
                    // This branch is reached only when on is false, which means both switches are
                    // off here.
                    val off = !a.binding?.autoSaveSwitch!!.isChecked and !a.binding?.newStatusSwitch!!.isChecked
                    if (off) {
                        a.stopService(Intent(a, MediaObserverService::class.java))
                    }
                }
            }
            // Only relays out the inner edit text when the layout has one; a null edit text does
            // nothing.
            8 -> (target as TextInputLayout).editText?.requestLayout()
            9 -> {
                val home = target as HomeFragment
                try {
                    // Assumes page 0 of the home pager is a StatusFragment; a wrong type or
                    // missing page is caught and no ads are refreshed.
                    val adapter = home.viewPagerAdapter
                    (adapter.getItem(0) as StatusFragment).updateBannerAds()
                } catch (e: Exception) {}
            }
            10 -> {
                val assets = target as RecoveryFragment
                run {
                    try {
                        // These returns leave only the run block, so the openRecoveryTab check
                        // below still executes.
                        if (!assets.isAdded) return@run
                        val tabsList = listOf(assets.getString(R.string.label_wp_business_empty), assets.getString(R.string.label_recovery_media))
                        // New child fragment instances are built on every run and given to the
                        // pager adapter with the matching labels.
                        val childFragments = listOf(MessagesFragment(), RecoveryMediaFragment())
                        val b = assets.binding ?: return@run
                        val tabLayout = b.rcvTabLayout
                        val viewPager = b.rcvViewPager
                        if (assets.isAdded) {
                            val messages = tabLayout.newTab()
                            messages.setText(assets.getString(R.string.label_wp_business_empty))
                            // The first tab is selected only when the layout is empty; the second
                            // is added at tabCount 1, so it is not selected.
                            tabLayout.addTab(messages, tabLayout.tabCount == 0)

                            val media = tabLayout.newTab()
                            media.setText(assets.getString(R.string.label_recovery_media))
                            tabLayout.addTab(media, tabLayout.tabCount == 0)

                            // Stored on the fragment so other code can reach the same adapter that
                            // the pager uses.
                            val pagerAdapter = TabFragmentStatePagerAdapter(assets.childFragmentManager, childFragments, tabsList)
                            assets.pagerAdapter = pagerAdapter
                            viewPager.adapter = pagerAdapter
                            // Pager swipes move the tab indicator, and tab selections are handed
                            // to MultiplexCallback with kind 12 over the binding.
                            viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))
                            tabLayout.onTabSelected(MultiplexCallback(b, 12))
                            tabLayout.styleTabs()
                            viewPager.onPageSelected(DialogOptionClickListener(assets, 4)::invoke)

                            val adapter = PickerAdapter(CallbackDispatcher(assets, 24), 0.toByte())
                            assets.adHelper = adapter
                            b.rcvRecyclerView.adapter = adapter
                            // The filters list is cast without a check to the element type the
                            // adapter accepts.
                            assets.adHelper?.submitList(assets.filters as MutableList<Any>)

                            // A positive restoreCount is used directly as the page index, so 1
                            // opens the media page.
                            if (assets.messagesViewModel.restoreCount > 0) {
                                viewPager.currentItem = assets.messagesViewModel.restoreCount
                            }
                        }
                        // Adds an ad-related page listener next to the tab listener on the same
                        // pager.
                        viewPager?.addOnPageChangeListener(AdPageChangeListener(assets, 0))
                    } catch (e: Exception) {}
                }

                // The flag is cleared only when the binding exists, so with no binding it stays
                // set for a later run.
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
                    // Logs the tab event before the labels and fragments are built.
                    logEvent("fo_bsns_images_tab", "fo_bsns_images_tab")

                    val tabsLabels = listOf(
                        frag.getString(R.string.tab_all), frag.getString(R.string.images), frag.getString(R.string.videos),
                        frag.getString(R.string.saved)
                    )
                    // Labels and fragments are matched by position: all, images, videos, saved.
                    val tabsFragments = listOf(
                        AllWBMediaFragment(), WBImagesFragment(), WbVideoFragment(), SavedBusinessStatusFragment()
                    )

                    // setupTabs runs later in the fragment's lifecycle scope, so it happens after
                    // run returns and not at all once that scope is cancelled.
                    frag.lifecycleScope.launch {
                        frag.setupTabs(tabsLabels, tabsFragments)
                    }
                } catch (e: Exception) {
                }

                // Each emission from either LiveData recomputes the no-status view from the
                // current status count.
                if (target.isAdded) {
                    target.observe(target.statusViewModel.emptyLiveData) {
                        (target as? WBStatusFragment)?.let { f ->
                            f.setNoStatusView(f.getStatusCount())
                        }
                    }
                    target.observe(target.statusViewModel.refreshLiveData) {
                        (target as? WBStatusFragment)?.let { f ->
                            f.setNoStatusView(f.getStatusCount())
                        }
                    }
                }
            }
            // Makes the activity rebuild its options menu.
            12 -> (target as ComponentActivity).invalidateMenu()
            // Redraws every sticker item, since no changed range is given.
            19 -> (target as AllStickersFragment).adapter.notifyDataSetChanged()
            // The other kinds were SDK and library internals that the app does not construct.
            else -> {}
        }
    }
}
