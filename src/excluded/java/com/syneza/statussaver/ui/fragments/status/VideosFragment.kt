/*
 * Shows status videos in a selectable grid and saves the selected ones. Once the view is created,
 * loadVideos runs in the lifecycle scope, and the videos observer fills mediaList, refreshes the
 * adapter and switches between the grid and the empty image. The shared allSelected flag from the
 * activity view model drives toggleSelection, while clearSelection hides checkboxes and unselects
 * every item. onStart and onResume share the shouldReload flag, so selection is cleared only on a
 * resume that has no start before it.
 */
package com.syneza.statussaver.ui.fragments.status

import android.os.Build
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.lifecycleScope

import adapters.MediaAdapter

import app.utils.AppHelpers
import com.syneza.statussaver.models.gallery.Media
import com.syneza.statussaver.ui.activities.main.HomeActivity
import com.syneza.statussaver.ui.base.BaseFragment

import databinding.VideosBinding

import helpers.MediaUtils

import kotlinx.coroutines.launch

import listeners.MediaCallback
import listeners.MediaListener
import listeners.UiClickListener

import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

import shared.SharedViewModel

import statussaver.statusdownloader.savevideostatus.downloadstatus.R

import videos.VideosViewModel

class VideosFragment : BaseFragment<VideosBinding>(VideosBinding::inflate) {
    /**
     * Created in onViewCreated; toggleSelection, clearSelection and the videos observer all notify
     * it after changing items.
     */
    lateinit var adapter: MediaAdapter
    private var index = DEFAULT_INDEX
    private val viewModel: VideosViewModel by viewModel()
    private val sharedViewModel: SharedViewModel by activityViewModel()
    /**
     * Holds the latest emitted video list; its items are the ones selected, saved and cleared by
     * the methods here.
     */
    private val mediaList = ArrayList<Media>()
    /**
     * Set true by onStart and false at the end of onResume, so it is false only when onResume runs
     * again without an onStart in between.
     */
    private var shouldReload = true
    private var isActive = true

    companion object {
        const val DEFAULT_INDEX = 0
    }

    fun saveSelectedMedia() {
        var failed = false
        // Only items flagged selected are saved; on API 30 and above saveMedia is used, below it
        // saveMediaLegacy, each given a MediaCallback for that item.
        for (media in mediaList.filter { it.isSelected }) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) binding?.root?.let { MediaUtils.saveMedia(it, media, MediaCallback(this, media, 0)) }
                else binding?.root?.let { MediaUtils.saveMediaLegacy(it, media, MediaCallback(this, media, 1)) }
            } catch (e: Exception) {
                // Only exceptions thrown during the call mark failure; if any item threw, the
                // success message and selection clear are skipped, but the activity is refreshed
                // either way.
                failed = true
                e.printStackTrace()
            }
        }
        if (!failed) {
            binding?.root?.let { MediaUtils.showMessage(it, getString(R.string.file_saved_in_gallery)) }
            clearSelection()
        }
        (activity as HomeActivity).refresh(true)
    }

    override fun onResume() {
        super.onResume()
        // A resume without a fresh onStart keeps the old list, so any leftover selection is
        // cleared first.
        if (shouldReload.not()) {
            try {
                clearSelection()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        shouldReload = false
        // Both views are hidden first; while a refresh runs they stay hidden, otherwise an empty
        // list shows the empty image and a non-empty one shows the grid.
        binding?.let {
            AppHelpers.hide(it.emptyImage.root)
            AppHelpers.hide(it.recyclerView)
            if (!it.swipeRefresh.isRefreshing) {
                it.recyclerView.visibility = if (mediaList.isEmpty()) View.GONE else View.VISIBLE
                it.emptyImage.root.visibility = if (mediaList.isEmpty()) View.VISIBLE else View.GONE
            }
        }
    }

    override fun onStart() {
        super.onStart()
        shouldReload = true
    }

    override fun onViewCreated() {
        (activity as HomeActivity).refresh(true)
        binding?.emptyImage?.message?.setText(R.string.No_Videos_available_now_)
        viewModel.run {
            binding?.let { bindings ->
                bindings.swipeRefresh.isRefreshing = true
                bindings.recyclerView.visibility = View.GONE
                observe(videos) { list ->
                    bindings.swipeRefresh.isRefreshing = false
                    // Cleared and refilled in place, so the same list object always holds the
                    // newest items.
                    mediaList.clear()
                    mediaList.addAll(list)
                    adapter.notifyDataSetChanged()
                    bindings.recyclerView.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
                    bindings.emptyImage.root.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
                }
            }
        }
        // Each change of the shared flag is applied to every item in mediaList.
        observe(sharedViewModel.allSelected) { toggleSelection(it) }
        adapter = MediaAdapter(MediaListener(this), 0)
        // Item animations are turned off, so dataset changes redraw without animating.
        binding?.recyclerView?.itemAnimator = null
        binding?.recyclerView?.adapter = adapter
        binding?.let {
            it.emptyImage.button.setOnClickListener(UiClickListener(this, 0))
            it.swipeRefresh.setOnRefreshListener(MediaListener(this))
            it.noMediaLayout.button.setOnClickListener(UiClickListener(this, 1))
        }
        // The loaded list arrives through the videos observer registered above.
        lifecycleScope.launch { viewModel.loadVideos() }
        binding?.let {
            if (it.noMediaLayout != null) {
                (it.noMediaLayout.image as AppCompatImageView).setImageResource(R.drawable.ic_no_video)
                it.noMediaLayout.message.text = getString(R.string.No_Videos_available_now_)
            }
        }
    }

    fun toggleSelection(select: Boolean) {
        mediaList.let { mediaList ->
            try {
                // Works on a copy of the list; the list is then passed on to updateList.
                mediaList.toList().forEach { media ->
                    media.setSelected(!select)
                }
                adapter.notifyDataSetChanged()
                viewModel.updateList(mediaList)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun clearSelection() {
        try {
            mediaList.toList().forEach { media ->
                media.setShouldShowCheckBoxes(false)
                media.setSelected(false)
            }
            adapter.notifyDataSetChanged()
            // Resets the activity-wide flag, so setUserVisibleHint does not clear again until
            // something sets it back to true.
            HomeActivity.shouldRefresh = false
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Clears the selection whenever page visibility changes while HomeActivity.shouldRefresh is
     * true.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        HomeActivity.shouldRefresh.let {
            if (it)
                clearSelection()
        }
    }
}
