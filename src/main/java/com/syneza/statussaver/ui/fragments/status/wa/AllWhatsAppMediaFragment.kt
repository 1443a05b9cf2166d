/*
 * Shows all WhatsApp status media in a grid backed by two view models shared with the host
 * activity. onViewCreated builds the adapter and grid manager, hides the list, observes four
 * sources, wires the refresh and click handlers, and launches a count loader and a filter loader.
 * resumed is true from onStart or onResume until onPause. onResume runs DelayedHideCoroutine on
 * Dispatchers.IO once per needsReload. It redraws the whole adapter only when needsRefresh and
 * StatusSaver.adShowing are both set.
 */
package com.syneza.statussaver.ui.fragments.status.wa

import com.syneza.statussaver.models.gallery.Media
import app.gallery3.MediaAdapter
import app.dispatch.DispatchLambda
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.bindings.RefreshListBinding
import app.click.ClickDispatcher
import app.click.ClickDispatcher2
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.material.button.MaterialButton
import com.syneza.statussaver.R
import com.syneza.statussaver.app.StatusSaver
import com.syneza.statussaver.ui.activities.main.HomeActivity
import com.syneza.statussaver.ui.base.BaseFragment
import com.syneza.statussaver.utils.layoutManager.WrapContentLinearLayoutManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.gallery.RecoverViewModel
import observers.BooleanCallback
import app.gallery.coroutines.GridSpanLookup
import app.media.ui.AllFilterLoader
import app.media.ui.AllMediaActionListener
import app.media.ui.DelayedHideCoroutine
import app.media.ui.MediaBindingInflater2
import app.media.ui.MediaCountLoader
import app.media.ui.NativeAdLambda
import prefs.AppPreferences
import app.recovery.RecoveryViewModel
import app.status.callbacks.WhatsAppMediaAdCallback
import app.status.callbacks.WhatsAppMediaCallback
import app.utils.AppHelpers
import app.utils2.ViewUtils

class AllWhatsAppMediaFragment :
    BaseFragment<RefreshListBinding>(MediaBindingInflater2) {

    val items = ArrayList<Media>()
    var needsReload = false
    var needsRefresh = false
    var spanCount = 1
    var lastPosition = 0
    var selectedPosition = -1
    var nativeAd: NativeAd? = null
    /**
     * Set true in onStart and onResume and false in onPause.
     */
    var resumed: Boolean = false

    lateinit var adapter: MediaAdapter

    val statusViewModel: RecoverViewModel by activityViewModel()

    val mediaViewModel: RecoveryViewModel by activityViewModel()

    /**
     * The cast throws ClassCastException if SECOND() returns anything other than AppPreferences.
     */
    val preferences: AppPreferences by lazy { NativeAdLambda.SECOND() as AppPreferences }

    override fun onResume() {
        super.onResume()
        binding2?.run {
            AppHelpers.applyRtlMirror(saveEmpty.root)
            AppHelpers.applyRtlMirror(recyclerView)

            layoutNoPermission?.root?.let { AppHelpers.applyRtlMirror(it) }
        }

        this.resumed = true
        // Clearing the flag before the launch keeps repeated resumes from queuing extra runs.
        if (needsReload) {
            needsReload = false
            lifecycleScope.launch(Dispatchers.IO) { DelayedHideCoroutine(this@AllWhatsAppMediaFragment).run() }
        }

        // Mirroring is applied again here to the no-permission root and the list after the reload
        // check.
        binding2?.run {
            layoutNoPermission?.root?.let { AppHelpers.applyRtlMirror(it) }
            recyclerView?.let { AppHelpers.applyRtlMirror(it) }
        }

        // Only when both flags hold is adShowing reset, so the full redraw happens once per ad
        // display; needsRefresh itself stays set.
        if (needsRefresh && adapter != null && StatusSaver.adShowing) {
            StatusSaver.adShowing = false
            adapter.notifyDataSetChanged()
        }
    }

    override fun onStart() {
        super.onStart()
        this.resumed = true
    }

    override fun onViewCreated() {
        AppHelpers.updateToolbarVisibility(activity as HomeActivity, reel = true)

        // set media adapter
        adapter = MediaAdapter(0, AllMediaActionListener(this))

        binding2?.let {
            // Assigning the result to a GridLayoutManager variable requires
            // WrapContentLinearLayoutManager to extend GridLayoutManager, which is why a span
            // lookup can be set on it.
            val manager: GridLayoutManager = WrapContentLinearLayoutManager()
            it.recyclerView.apply {
                layoutManager = manager
                manager.spanSizeLookup = GridSpanLookup(this@AllWhatsAppMediaFragment, 2)
                hasFixedSize()
                // This tells RecyclerView that adapter changes do not alter its own size, so it
                // skips remeasuring itself.
                setHasFixedSize(true)
                adapter = this@AllWhatsAppMediaFragment.adapter
                itemAnimator = null
            }
        }

        AppHelpers.logDebug("AllWhatsAppMediaFragment")

        // One instance is created here and passed only to the imagesState observer below.
        val adLoadCallback = DispatchLambda(
            this,
            12
        )

        binding2?.let {

            // Update UI visibility

            it.recyclerView.visibility = View.GONE

            // Observe status view model
            val statusVm = statusViewModel
            observe(statusVm.scanLiveData,
                WhatsAppMediaCallback(it, this)
            )
            observe(statusVm.imagesState,
                BooleanCallback(2, it, this, adLoadCallback)
            )

            // Observe media view model
            val mediaVm = mediaViewModel
            // The same callback class is used for scanLiveData with the argument order (binding,
            // fragment) and here as (fragment, binding, 1).
            observe(mediaVm.recoveredMessages,
                WhatsAppMediaCallback(this, it, 1)
            )
            observe(mediaVm.searchResults,
                WhatsAppMediaAdCallback(this, 0)
            )
        }

        // Setup click listeners and UI interactions
        binding2?.let {
            (it.saveEmpty.actionView2 as MaterialButton).setOnClickListener(
                ClickDispatcher2(this, 20)
            )
            it.refreshRoot.setOnRefreshListener(
                AllMediaActionListener(this)
            )

            (it.layoutNoPermission.firstView as TextView).setOnClickListener(
                ClickDispatcher(12, it, this)
            )
        }

        // Both loaders start together in lifecycleScope, so their relative order is not fixed.
        lifecycleScope.launch { MediaCountLoader(this@AllWhatsAppMediaFragment).load() }
        lifecycleScope.launch { AllFilterLoader(this@AllWhatsAppMediaFragment).load() }

        // Unlike the business tab, this file sets the empty-state text and icon only once, at view
        // creation.
        binding2?.let {
            (it.saveEmpty.actionView2 as MaterialButton).text = getString(R.string.refresh_all_status_files_tip)
            it.saveEmpty.actionView2.setIconResource(R.drawable.ic_status_full)
        }
    }

    override fun onPause() {
        super.onPause()
        this.resumed = false
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        // HomeActivity.isToolbarOpen is read statically, so the selection is cleared on both show
        // and hide while it is set.
        if (HomeActivity.isToolbarOpen) {
            ViewUtils.clearSelection(this)
        }
    }
}
