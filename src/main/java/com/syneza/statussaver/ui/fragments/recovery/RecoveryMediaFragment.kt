/*
 * Shows recovered media in a list and switches between that list, a permission prompt and an empty
 * view, depending on notification listener access and whether any items are held. onViewCreated
 * starts the first load, subscribes helper observers and collectors that each receive this
 * fragment, and builds the adapter over the shared items list. refreshList changes the adapter's
 * selection and reports either the whole list or nothing to the recover view model. Audio playback
 * is stopped whenever the fragment stops or its menu visibility changes, and a pending flag lets a
 * visibility change clear the selection once.
 */
package com.syneza.statussaver.ui.fragments.recovery

import com.syneza.statussaver.databinding.FragmentMediaRecoveryFragmentBinding as MediaRecoveryFragmentBinding
import app.recovery.HomeViewModel
import app.recovery.RecoveryViewModel
import app.gallery.RecoverViewModel
import app.click.ClickDispatcher2
import app.utils.AppHelpers.applyRtlMirror
import app.utils.isNotificationListenerEnabled
import app.support.AppUtils
import app.statussaver.recovery.RecoveryEventObserver
import app.statussaver.recovery.RecoveryListCollector
import app.statussaver.recovery.RecoveryMediaClickHandler
import app.statussaver.recovery.RecoveryMediaLambda
import app.statussaver.recovery.RecoveryResetObserver
import com.syneza.statussaver.models.gallery.MediaRecovery
import androidx.lifecycle.lifecycleScope
import com.syneza.statussaver.ui.base.BaseFragment
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.gallery3.MediaRecoveryAdapter

class RecoveryMediaFragment : BaseFragment<MediaRecoveryFragmentBinding>(MediaRecoveryFragmentBinding::inflate) {
    // Each view model is resolved lazily from the activity's Koin scope
    val homeViewModel: HomeViewModel by activityViewModel()
    val viewModel: RecoveryViewModel by activityViewModel()
    val recoverViewModel: RecoverViewModel by activityViewModel()

    /**
     * Null until onViewCreated assigns it, so every use goes through a safe call and does nothing
     * before then.
     */
    var adapter: MediaRecoveryAdapter? = null
    /**
     * The same list instance is handed to the adapter, so the adapter reads whatever this list
     * holds.
     */
    val items: ArrayList<MediaRecovery> = ArrayList()
    /**
     * Read and cleared by setMenuVisibility and also cleared by refreshList(false); while it is
     * true, the next menu visibility change deselects everything.
     */
    var pendingLoad = false
    /**
     * Used only by fetchMedia; the first load in onViewCreated passes 0 directly, which matches
     * this default.
     */
    var mediaType: Int = 0

    /**
     * If the adapter throws while changing the selection, the method returns early, so the view
     * model is not told about a selection that failed.
     */
    fun refreshList(isStatus: Boolean) {
        try {
            adapter?.selectAll(isStatus)
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        try {
            // Selecting all reports every held item, while deselecting reports an empty list and
            // drops any pending reload.
            if (isStatus) {
                recoverViewModel.deleteMediaList(items)
            } else {
                pendingLoad = false
                recoverViewModel.deleteMediaList(emptyList())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The permission prompt is shown only when listener access is off and nothing is loaded yet;
     * with access off but items already present, loading still goes ahead.
     */
    fun fetchMedia() {
        if (!isNotificationListenerEnabled() && items.isEmpty()) {
            val layout = binding?.permissionLayout
            if (layout != null) {
                layout.permissionContainer?.let { AppUtils.setViewVisible(it, true) }
            }
            return
        }
        homeViewModel.loadMedia(mediaType, requireContext())
    }

    /**
     * Stops and resets the adapter's player, then puts the audio row's button and seek bar back to
     * their start state; any exception is printed so that onStop and setMenuVisibility still
     * finish.
     */
    fun stopPlayback() {
        try {
            adapter?.apply {
                mediaPlayer?.stop()
                mediaPlayer?.reset()
                audioViewHolder?.apply {
                    binding?.playButton?.setImageResource(2131231572)
                }
                audioViewHolder?.binding?.seekBar?.progress = 0
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        binding?.root?.let { applyRtlMirror(it) }
        // The outer check covers the whole if and else, so a non-empty list leaves both views as
        // they are; with no items, access off shows the prompt, and access on shows the empty
        // view.
        if (items.isEmpty()) if (!isNotificationListenerEnabled()) {
            binding?.permissionLayout?.permissionContainer?.let { AppUtils.setViewVisible(it, true) }
            binding?.emptyView?.let { AppUtils.setViewVisible(it, false) }
        } else {
            binding?.permissionLayout?.permissionContainer?.let { AppUtils.setViewVisible(it, false) }
            if (items.isNullOrEmpty()) {
                binding?.emptyView?.let { AppUtils.setViewVisible(it, true) }
            } else {
                binding?.emptyView?.let { AppUtils.setViewVisible(it, false) }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        stopPlayback()
    }

    override fun onViewCreated() {
        observe(viewModel.searchResults, RecoveryMediaLambda(this, 2))
        val value = homeViewModel
        value.loadMedia(0, requireContext())
        observe(value.mediaLiveData, RecoveryMediaLambda(this, 3))
        lifecycleScope.launch { RecoveryListCollector(value, this@RecoveryMediaFragment).collect() }
        // The same click handler type also serves as the swipe refresh listener below.
        val newAdapter = MediaRecoveryAdapter(items, RecoveryMediaClickHandler(this))
        adapter = newAdapter
        binding?.recyclerView?.adapter = newAdapter
        binding?.apply {
            swipeRefreshLayout.setColorSchemeResources(2131100739)
            swipeRefreshLayout.setOnRefreshListener(RecoveryMediaClickHandler(this@RecoveryMediaFragment))
            permissionLayout.allowButton.setOnClickListener(ClickDispatcher2(this@RecoveryMediaFragment, 15))
        }
        lifecycleScope.launch { RecoveryResetObserver(this@RecoveryMediaFragment).observe() }
        lifecycleScope.launch { RecoveryEventObserver(this@RecoveryMediaFragment).observe() }
    }

    /**
     * Fires when the host changes which page is shown, so playback from a page that is no longer
     * shown is stopped; the flag is cleared before refreshList runs.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        stopPlayback()
        if (pendingLoad) {
            pendingLoad = false
            refreshList(false)
        }
    }
}
