/*
 * Shows audio statuses in a list where several items can be selected and saved. Each mediaData
 * emission fills both the adapter and a local mediaItems copy. Select-all, clear and save all work
 * on that copy, then redraw the adapter. A status view model fills the adapter once, on its first
 * emission. A refresh, from the swipe gesture or the adapter callback, empties the adapter and
 * asks the media view model to reload. Selection mode is shared through
 * HomeActivity.isSelectionMode, which clearing resets.
 */
package com.syneza.statussaver.ui.fragments.status

import adapters.MediaAdapter
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.syneza.statussaver.models.gallery.Media
import com.syneza.statussaver.ui.activities.main.HomeActivity
import com.syneza.statussaver.ui.base.BaseFragment
import databinding.FragmentAudioBinding
import app.status.hideView as hide
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mediamodel.MediaViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import saving.saveMedia
import saving.saveMediaToGallery
import statusmodel.StatusViewModel
import statussaver.statusdownloader.savevideostatus.downloadstatus.R
import viewutils.setFixedSize
import java.util.ArrayList

class AudioFragment : BaseFragment<FragmentAudioBinding>(FragmentAudioBinding::inflate) {
    private lateinit var adapter: MediaAdapter
    private val mediaViewModel: MediaViewModel by viewModel()

    private val statusViewModel: StatusViewModel by viewModel()

    /**
     * Local copy of the last mediaData list; selection flags are read and changed here, not
     * through the adapter.
     */
    private val mediaItems = ArrayList<Media>()
    /**
     * Set true in onStart and false at the end of each onResume, so it is still false on resume
     * only when a pause was not followed by a stop.
     */
    private var shouldRefresh = true

    private var selectedCount = 0
    override fun onResume() {
        super.onResume()
        // A false flag means the fragment returns from a pause alone, so any leftover selection is
        // dropped; after onStart the selection is kept.
        if (!shouldRefresh) try {
            clearSelection()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        shouldRefresh = false
        // All content views start hidden; the mediaData observer later makes the list visible.
        binding?.apply {
            emptyImage.root.hide()
            recyclerView.hide()
            lyCleaner?.root?.hide()
        }

    }

    override fun onStart() {
        super.onStart()
        shouldRefresh = true
    }


    /**
     * True until the first statusData emission has been handed to the adapter.
     */
    private var isInitialized = true

    override fun onViewCreated() {
        (activity as HomeActivity).showFab(true)
        binding?.apply {
            emptyImage?.tvNoImages?.setText(R.string.No_Audios_available_now)
        }

        mediaViewModel.apply {
            binding?.apply {
                swipe.isRefreshing = true
                recyclerView.setFixedSize(false)
                // Each emission stops the refresh spinner, shows the list, and replaces both
                // mediaItems and the adapter contents with the same list.
                observe(mediaData) {
                    swipe.isRefreshing = false
                    recyclerView.setHasFixedSize(true)
                    recyclerView.visibility = View.VISIBLE
                    mediaItems.clear()
                    mediaItems.addAll(it.require())
                    adapter.submitList(it.require())
                }
            }
        }
        statusViewModel.apply {
            observe(statusData) {
                // Only the first emission fills the adapter.
                if (isInitialized) {
                    isInitialized = !isInitialized
                    adapter.setData(it.require())
                }
            }
        }
        adapter =
            MediaAdapter(false) {
                adapter.setData(ArrayList())
                mediaViewModel.refresh()
            }
        binding?.recyclerView?.apply {
            // With no item animator, the whole-list notifyDataSetChanged calls redraw without
            // change animations.
            itemAnimator = null
        }
        binding?.recyclerView?.adapter = adapter
        binding?.apply {
            emptyImage.btnOpenSettings.apply {
                setOnClickListener {
                    // Opens the system details settings page for this app's package.
                    startActivity(
                        Intent(
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", requireContext().packageName, null)
                        )
                    )
                }
            }

            swipe.setOnRefreshListener {
                adapter.setData(ArrayList())
                mediaViewModel.refresh()
            }
            lyCleaner.btnTryAgain.setOnClickListener {
                // Starts HomeActivity with ACTION_RUN and finishes the current activity, so the
                // user lands on a new instance.
                startActivity(
                    Intent(
                        requireContext(),
                        HomeActivity::class.java
                    ).setAction(Intent.ACTION_RUN)
                )
                activity?.finish()
            }
        }


        // Initial load; the spinner was switched on above and is switched off by the mediaData
        // observer.
        lifecycleScope.launch {
            mediaViewModel.refresh()
        }
        binding?.apply {
            lyCleaner?.apply {
                ivNoImages.setImageResource(R.drawable.ic_no_video)
                tvNoImages.text = this@AudioFragment.getString(R.string.No_Audios_available_now)
            }

        }

    }

    fun saveSelectedMedia() {
        var savedCount = 0
        // filter builds a new list, so the clearSelection call at the end does not change which
        // items get saved.
        val mediaList = mediaItems.filter { it.isSelected }
        mediaList.map { media ->
            try {
                // On API 30 and up each item is written by saveMediaToGallery on its own IO
                // coroutine; older versions use saveMedia with the root view.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    CoroutineScope(Dispatchers.IO).launch {
                        try {
                            saveMediaToGallery(requireContext(), media)
                            savedCount++
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    }
                } else {
                    binding?.root?.let {
                        saveMedia(it, media) {
                            savedCount++
                        }
                    }
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
        // Runs right away, without waiting for the IO coroutines to finish.
        clearSelection()
        (activity as HomeActivity).showFab(true)
    }

    /**
     * Sets isSelected on every item in mediaItems from isSelect, redraws the whole adapter, then
     * passes the list back to the media view model.
     */
    fun setAllSelected(isSelect: Boolean) {
        try {
            mediaItems.map {
                it.isSelected = !isSelect
            }
            adapter.notifyDataSetChanged()
            mediaViewModel.updateMedia(mediaItems)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Hides the checkboxes and unselects every item, then leaves the shared selection mode; an
     * exception is printed, not thrown.
     */
    fun clearSelection() {
        try {
            mediaItems.map {
                it.shouldShowCheckBoxes = false
                it.isSelected = false
            }
            adapter.notifyDataSetChanged()
            HomeActivity.isSelectionMode = false
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Any change of the visibility hint while selection mode is on drops the selection.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (HomeActivity.isSelectionMode) {
            clearSelection()
        }
    }
}
