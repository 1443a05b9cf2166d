/*
 * Shows the business status media as a refreshable list whose state comes from two view models
 * shared with the host activity. onViewCreated registers five observers, builds the adapter, wires
 * the refresh and click handlers, and then starts two collection coroutines. onResume runs a reset
 * on Dispatchers.IO only when needsReload is set, then reapplies RTL mirroring and the empty-state
 * texts.
 */
package com.syneza.statussaver.ui.fragments.status.business

import com.syneza.statussaver.models.gallery.Media
import app.gallery3.MediaAdapter
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.lifecycleScope
import app.bindings.RefreshListBinding
import app.click.ClickDispatcher
import app.click.ClickDispatcher2
import com.google.android.material.button.MaterialButton
import com.syneza.statussaver.R
import com.syneza.statussaver.app.StatusSaver
import com.syneza.statussaver.ui.activities.main.HomeActivity
import com.syneza.statussaver.ui.base.BaseFragment
import com.syneza.statussaver.utils.layoutManager.WrapContentLinearLayoutManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.gallery.RecoverViewModel
import app.gallery.coroutines.WbVideoCallback
import app.gallery.coroutines.WbVideoListener
import app.gallery.coroutines.WbVideoLoadingListener
import mediaactions.INFLATER
import mediaactions.newInstance
import mediaactions.WbVideoActionListener
import mediaactions.WbVideoCollectTask
import mediaactions.WbVideoDelayedReset
import mediaactions.WbVideoFilterCollector
import prefs.AppPreferences
import app.recovery.RecoveryViewModel
import app.support.AppUtils
import app.utils.AppHelpers

class WbVideoFragment : BaseFragment<RefreshListBinding>(INFLATER) {
    var visibleCount: Int = 0
    var scrollOffset: Int = 0
    /**
     * Checked and cleared in onResume, so one flag set leads to at most one reset run.
     */
    var needsReload: Boolean = false
    val items: ArrayList<Media> = ArrayList()
    var visible: Boolean = false
    /**
     * Assigned in onViewCreated; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: MediaAdapter

    /**
     * Koin's activityViewModel scopes the instance to the host activity, so other fragments of
     * that activity get the same object.
     */
    val statusViewModel: RecoverViewModel by activityViewModel()

    val mediaViewModel: RecoveryViewModel by activityViewModel()
    /**
     * Built by newInstance() on first access only; helper below returns this same lazy instance.
     */
    val preferences: AppPreferences by lazy { newInstance() }
    val helper get() = preferences



    override fun onViewCreated() {
        val homeActivity = activity as HomeActivity
        AppHelpers.updateToolbarVisibility(homeActivity, reel = true)

        val recoverViewModel = statusViewModel
        // Each binding2 block is skipped entirely while the binding is null.
        binding2?.let { it ->
            (it.saveEmpty.actionView2 as MaterialButton).setText(getString(R.string.refresh_wams_status_media_tip))
            // The list starts GONE and so takes no layout space.
            it.recyclerView.visibility = View.GONE

            observe(recoverViewModel.selectionLiveData,
                WbVideoLoadingListener(it, this)
            )
            observe(recoverViewModel.failedState,
                WbVideoListener(this, it)
            )
        }

        val mediaVm = mediaViewModel
        // One callback class is registered for three sources, told apart only by the integer
        // argument 1, 2 or 3.
        observe(StatusSaver.selectedLanguageLiveData, WbVideoCallback(this, 1))
        observe(mediaVm.searchResults, WbVideoCallback(this, 2))
        observe(mediaVm.deleteResult, WbVideoCallback(this, 3))

        adapter = MediaAdapter(0, WbVideoActionListener(this))
        binding2?.let {
            it.recyclerView.apply {
                layoutManager = WrapContentLinearLayoutManager()
                // The qualified name is required because inside apply a bare adapter resolves to
                // RecyclerView.adapter.
                adapter = this@WbVideoFragment.adapter
                // A null animator turns off item change animations.
                setItemAnimator(null)
            }
        }

        binding2?.let {
            (it.saveEmpty.actionView2 as MaterialButton).setOnClickListener(ClickDispatcher2(this, 18))
            it.refreshRoot.setOnRefreshListener(WbVideoActionListener(this))

            (it.layoutNoPermission.firstView as TextView).setOnClickListener(ClickDispatcher(11, it, this))
        }

        // These run in the fragment's lifecycleScope on the main dispatcher and are cancelled when
        // the fragment is destroyed.
        lifecycleScope.launch { WbVideoCollectTask(this@WbVideoFragment)() }
        lifecycleScope.launch { WbVideoFilterCollector(this@WbVideoFragment)() }

        updateButton()
    }

    override fun onResume() {
        super.onResume()
        visible = true

        if (this.needsReload) {
            // The flag is cleared before launching so a later resume does not start a second
            // reset.
            this.needsReload = false
            lifecycleScope.launch(Dispatchers.IO) { WbVideoDelayedReset(this@WbVideoFragment)() }
        }

        binding2?.run {
            AppHelpers.applyRtlMirror(saveEmpty.root)
            AppHelpers.applyRtlMirror(recyclerView)

            // The safe call skips mirroring when the no-permission layout is absent.
            layoutNoPermission?.root?.let { AppHelpers.applyRtlMirror(it) }

            (saveEmpty.icon as AppCompatImageView).setImageResource(R.drawable.ic_wa_business)
            saveEmpty.titleText.setText(R.string.wam_status)
            val string = getString(R.string.refresh_wams_status_media_tip)
            (saveEmpty.actionView2 as MaterialButton).text = string
            saveEmpty.actionView2.setIconResource(R.drawable.ic_refresh)
        }
    }

    override fun onStart() {
        super.onStart()
        visible = true
    }

    /**
     * The pager can call this before the view exists, and updateButton tolerates that through
     * binding2?.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        if (isVisibleToUser) {
            updateButton()
        }

        // While the toolbar is open, the selection is cleared on every visibility change, whether
        // the page is shown or hidden.
        if (HomeActivity.isToolbarOpen) {
            AppUtils.clearMediaSelection(this)
        }
    }

    /**
     * This sets the same tip text as onViewCreated and onResume, with the refresh icon.
     */
    fun updateButton() {
        binding2?.run {
            (saveEmpty.actionView2 as MaterialButton).text = getString(R.string.refresh_wams_status_media_tip)
            saveEmpty.actionView2.setIconResource(R.drawable.ic_refresh)
        }
    }
}
