/*
 * Shows saved media in a grid, with a horizontal row of filter chips, swipe-to-refresh, a
 * scroll-to-top button and an empty state. onViewCreated builds the four chips, observes the saved
 * list, the refresh flag and the native ad, wires both adapters and starts the first load. Each
 * saved list goes through loadMediaCoroutine. A savedRefresh value of true reloads at once and
 * also sets refreshOnResume, so later resumes call SavedStatusActions.reloadSaved. onStart sets
 * firstResume and onResume clears it at its end, so that reload is skipped on the first resume
 * after each start. Tapping a chip moves the selection and passes the chip's index to filterSaved.
 */
package com.syneza.statussaver.ui.fragments.status.wa

import androidx.lifecycle.asLiveData
import com.syneza.statussaver.models.gallery.Media
import app.gallery3.MediaAdapter
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.nativead.NativeAd
import com.syneza.statussaver.R
import com.syneza.statussaver.app.StatusSaver
import com.syneza.statussaver.models.gallery.FilterModel
import com.syneza.statussaver.ui.activities.main.HomeActivity
import com.syneza.statussaver.ui.base.BaseFragment
import com.syneza.statussaver.utils.layoutManager.WrapContentLinearLayoutManager
import app.bindings.RefreshListBinding
import app.adapters.PickerAdapter
import app.utils.AppHelpers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.recovery.RecoveryViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import prefs.AppPreferences
import app.gallery.coroutines.SavedStatusActions
import app.gallery.coroutines.SavedFragmentCallback
import app.gallery.coroutines.loadMediaCoroutine
import androidx.recyclerview.widget.LinearLayoutManager
import app.gallery.RecoverViewModel
import app.utils2.ViewUtils

class SavedFragment : BaseFragment<RefreshListBinding>(RefreshListBinding::inflate) {

    val statusViewModel: RecoverViewModel by viewModel()
    val mediaViewModel: RecoveryViewModel by activityViewModel()

    var nativeAd: NativeAd? = null
    lateinit var adapter: MediaAdapter
    private lateinit var filterAdapter: PickerAdapter
    /**
     * onResume shows the list only when this list is non-empty, and otherwise shows the
     * saved-empty view.
     */
    val savedFiles = ArrayList<Media>()
    /**
     * Holds the last savedRefresh value.
     */
    var refreshOnResume = false
    /**
     * onStart sets it to true and onResume resets it to false at its end.
     */
    var firstResume = true
    var pendingLoad = false
    var resumed = false
    var needsRefresh = false
    /**
     * Position of the last tapped chip, set by the picker callback.
     */
    var selectedFilter = 1
    var columnCount = 0
    /**
     * The chip order is All, images, videos, audio, so positions 0 to 3 are what filterSaved
     * receives.
     */
    val filters = ArrayList<FilterModel>()
    val preferences by lazy { AppPreferences(StatusSaver.context) }


    override fun onResume() {
        super.onResume()
        // Not on the first resume after onStart
        if (!firstResume) {
            // An exception from reloadSaved is printed and swallowed, so the rest of resume still
            // runs.
            try {
                if (refreshOnResume) {
                    SavedStatusActions.reloadSaved(this)
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
        resumed = true
        // pendingLoad is cleared before the launch, so the reload runs once per set.
        if (pendingLoad) {
            pendingLoad = false
            lifecycleScope.launch(Dispatchers.Main) {
                statusViewModel.loadSavedStatuses()
            }
        }
        // Cleared here, so the next resume that comes without an onStart can reload.
        firstResume = false
        binding?.apply {
            AppHelpers.hide(saveEmpty.root)
            AppHelpers.hide(recyclerView)
            AppHelpers.hide(saveEmpty.root)
            if (savedFiles.isNotEmpty()) {
                ViewUtils.setVisible(saveEmpty.savedEmpty, false)
                recyclerView.visibility = View.VISIBLE
            } else {
                recyclerView.visibility = View.GONE
                saveEmpty.savedEmpty.visibility = View.VISIBLE
                saveEmpty.actionButton.setText(R.string.view_status_button)
                saveEmpty.actionButton.setIconResource(R.drawable.ic_status)
            }
        }
        // This follows the ImagesFragment pattern, but is keyed on StatusSaver.savedChanged, which
        // is reset before the redraw.
        if (needsRefresh && adapter != null && StatusSaver.savedChanged) {
            StatusSaver.savedChanged = false
            adapter.notifyDataSetChanged()
        }
    }

    override fun onStart() {
        super.onStart()
        firstResume = true
        resumed = true
    }

    override fun onViewCreated() {
        // The list is cleared first so that recreating the view doesn't add duplicate chips.
        filters.clear()
        filters.add(
            FilterModel(
                name = getString(R.string.all_),
                isSelected = true
            )
        )
        filters.add(
            FilterModel(
                name = getString(R.string.images)
            )
        )
        filters.add(
            FilterModel(
                name = getString(R.string.videos)
            )
        )
        filters.add(
            FilterModel(
                name = getString(R.string.audio)
            )
        )
        AppHelpers.updateToolbarVisibility(activity as HomeActivity, reel = true)
        val viewModel = statusViewModel
        // Each saved list goes through loadMediaCoroutine: a date header per day, rows whose file is gone dropped.
        observe(viewModel.savedStatuses.asLiveData()) { files ->
            lifecycleScope.launch { loadMediaCoroutine(ArrayList(files)) }
        }
        // When the value is true, the list reloads now, and refreshOnResume also keeps later
        // resumes reloading until a false value arrives.
        observe(viewModel.savedRefresh) { refresh ->
            refreshOnResume = refresh
            if (refresh) {
                viewModel.loadSavedStatuses()
            }
        }
        observe(mediaViewModel.nativeAdLiveData) { loadedNativeAd ->
            nativeAd = loadedNativeAd
        }

        val manager = WrapContentLinearLayoutManager()
        val actionListener = SavedFragmentCallback(this, 0)
        adapter = MediaAdapter(1) { position, item ->
            actionListener.onItemAction(position, item)
            mediaViewModel.select(item)
        }
        binding?.recyclerView?.layoutManager = manager
        binding?.filterRecyclerView?.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // As in ImagesFragment, ad rows span all columns and other items span one.
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (adapter.getItemViewType(position) == MediaAdapter.TYPE_NATIVE_AD) {
                    manager.spanCount
                } else {
                    1
                }
            }
        }
        binding?.recyclerView?.apply {
            hasFixedSize()
            setHasFixedSize(true)
            adapter = this@SavedFragment.adapter
            itemAnimator = null
        }

        val pickerAdapter = PickerAdapter { position, _ ->
            selectedFilter = position
            // The tapped chip becomes the selected one, so the others (All too) can be tapped again.
            filters.forEachIndexed { index, filter -> filter.isSelected = index == position }
            // A full redraw is used because any chip's isSelected may have changed, not just the
            // tapped one.
            filterAdapter.notifyDataSetChanged()
            statusViewModel.filterSaved(position)
        }
        filterAdapter = pickerAdapter
        binding?.filterRecyclerView?.adapter = pickerAdapter
        filterAdapter.submitList(filters)

        binding?.apply {
            // The spinner is cleared once loadSavedStatuses returns inside this coroutine.
            lifecycleScope.launch {
                statusViewModel.loadSavedStatuses()
                swipeRefresh.isRefreshing = false
            }
            swipeRefresh.setOnRefreshListener {
                statusViewModel.loadSavedStatuses()
            }
        }

        binding?.apply {
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // canScrollVertically(-1) is true whenever the list isn't at its top, so the
                    // scroll-to-top button appears only after scrolling down.
                    imageView.visibility =
                        if (recyclerView.canScrollVertically(-1)) View.VISIBLE else View.GONE
                }
            })
            imageView.setOnClickListener {
                recyclerView.smoothScrollToPosition(0)
            }
            saveEmpty.actionButton.setOnClickListener {
                AppHelpers.openStatuses(this@SavedFragment)
            }
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The isInitialized guard stops visibility hints that arrive before onViewCreated from
        // reaching reloadSaved; after that, every hint change reloads, whether the tab is shown or
        // hidden.
        if (this::adapter.isInitialized) SavedStatusActions.reloadSaved(this)
    }

}
