/*
 * Shows image media items in a grid with swipe-to-refresh, an empty-state button and native-ad
 * rows that span the full width. onViewCreated registers the LiveData observers, builds the
 * adapter and layout manager, and then starts the first load of page pageNumber. The images
 * observer copies each list into items and submits a copy to the adapter. The two buttons set
 * pendingLoad before calling openWhatsAppApp, and the next onResume consumes that flag by
 * reloading the page. needsRefresh follows the shared adState, and together with
 * StatusSaver.fromInterAds it makes onResume redraw every row once.
 */
package com.syneza.statussaver.ui.fragments.status.wa

import com.syneza.statussaver.models.gallery.Media
import app.gallery3.MediaAdapter
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.gms.ads.nativead.NativeAd
import com.syneza.statussaver.R
import com.syneza.statussaver.app.StatusSaver
import com.syneza.statussaver.ui.activities.main.HomeActivity
import com.syneza.statussaver.ui.base.BaseFragment
import com.syneza.statussaver.utils.layoutManager.WrapContentLinearLayoutManager
import app.bindings.RefreshListBinding
import app.dispatch.DispatchLambda
import app.media.ui.ImagesFragmentActionListener
import app.utils.AppHelpers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.recovery.RecoveryViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import prefs.AppPreferences
import app.gallery.RecoverViewModel

class ImagesFragment : BaseFragment<RefreshListBinding>(RefreshListBinding::inflate) {

    /**
     * Assigned in onViewCreated; the span lookup and the item click callback both read it.
     */
    lateinit var adapter: MediaAdapter
    var columnCount: Int = 0
    var scrollPosition: Int = 0
    /**
     * Set by either button just before openWhatsAppApp; onResume clears it and reloads only once
     * per set.
     */
    var pendingLoad = false
    var resumed = false
    /**
     * Holds the last value of mediaViewModel.adState.
     */
    var needsRefresh = false
    var nativeAd: NativeAd? = null
    /**
     * Koin scopes statusViewModel to this fragment, while mediaViewModel is shared with the
     * hosting activity.
     */
    val statusViewModel: RecoverViewModel by viewModel()
    val mediaViewModel: RecoveryViewModel by activityViewModel()
    /**
     * Holds the latest list from statusViewModel.images; the adapter gets a toList() copy, so
     * clearing this list doesn't touch what the adapter holds.
     */
    val items = ArrayList<Media>()
    /**
     * Nothing here changes it, so every load asks for page 1.
     */
    var pageNumber = 1
    val itemLoader by lazy { AppPreferences(StatusSaver.context) }

    override fun onPause() {
        super.onPause()
        resumed = false
    }

    override fun onStart() {
        super.onStart()
        resumed = true
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        // The flag is cleared before launching, so a second resume doesn't reload again.
        if (pendingLoad) {
            pendingLoad = false
            lifecycleScope.launch(Dispatchers.Main) {
                statusViewModel.loadImages(pageNumber)
            }
        }
        // Each resume hides the empty view, list and header.
        binding?.apply {
            AppHelpers.hide(saveEmpty.root)
            AppHelpers.hide(recyclerView)
            header?.root?.let { AppHelpers.hide(it) }
            // A list that arrived before this resume (the first load can end before it) shows again.
            if (items.isNotEmpty()) recyclerView.visibility = View.VISIBLE
        }

        // fromInterAds is reset before the redraw, so each time the flag is set it causes only one
        // full notifyDataSetChanged.
        if (needsRefresh && adapter != null && StatusSaver.fromInterAds) {
            StatusSaver.fromInterAds = false
            adapter.notifyDataSetChanged()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Tab visibility is reported only while the selection toolbar is open.
        if (HomeActivity.isToolbarOpen) {
            AppHelpers.onStatusTabVisible(this)
        }
    }

    override fun onViewCreated() {
        AppHelpers.updateToolbarVisibility(activity as HomeActivity, reel = true)

        //Ads
        val callAd = { DispatchLambda(this, 13).invoke() }

        binding?.apply {
            // The list stays hidden until the first non-empty result arrives.
            recyclerView.visibility = View.GONE
            val viewModel = statusViewModel
            observe(viewModel.images) { images ->
                items.clear()
                items.addAll(images)
                adapter.submitList(items.toList())
                recyclerView.visibility = if (items.isEmpty()) View.GONE else View.VISIBLE
                AppHelpers.updateNoPermissionLayout(this@ImagesFragment, this)
            }
            observe(viewModel.imagesLoading) { loading ->
                swipeRefresh.isRefreshing = loading
                if (!loading) {
                    callAd()
                }
            }
            val media = mediaViewModel
            observe(media.nativeAdLiveData) { loadedNativeAd ->
                nativeAd = loadedNativeAd
            }
            observe(media.adState) { shown ->
                needsRefresh = shown
            }
        }

        val actionListener = ImagesFragmentActionListener(this)
        adapter = MediaAdapter(0) { position, item ->
            actionListener.onItemAction(position, item)
            mediaViewModel.select(item)
        }
        binding?.apply {
            val manager = WrapContentLinearLayoutManager()
            recyclerView.layoutManager = manager
            // Native-ad rows take every column and other rows take one; with a spanCount of 3, an
            // ad fills one whole row of three cells.
            manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (adapter.getItemViewType(position) == MediaAdapter.TYPE_NATIVE_AD) {
                        manager.spanCount
                    } else {
                        1
                    }
                }
            }
            recyclerView.hasFixedSize()
            recyclerView.setHasFixedSize(true)
            recyclerView.adapter = adapter
            // With no item animator, resubmitted lists and full redraws appear without change
            // animations.
            recyclerView.itemAnimator = null
        }

        binding?.apply {
            saveEmpty.actionButton.setOnClickListener {
                pendingLoad = true
                openWhatsAppApp(1)
            }

            swipeRefresh.setOnRefreshListener {
                // A pull reloads the same page, and the imagesLoading observer drives the spinner.
                statusViewModel.loadImages(pageNumber)
            }

            header.businessButton.setOnClickListener {
                pendingLoad = true
                openWhatsAppApp(2)
            }
        }

        // The first image load and the native-ad load run as separate coroutines, so neither waits
        // for the other.
        lifecycleScope.launch {
            statusViewModel.loadImages(pageNumber)
        }
        lifecycleScope.launch {
            mediaViewModel.loadNativeAd()
        }
        binding?.apply {
            // The empty-state button's label and icon are set after the click listeners are
            // attached.
            saveEmpty.actionButton.text = getString(R.string.view_saved_media_button)
            saveEmpty.actionButton.setIconResource(R.drawable.ic_saved)
        }
    }

}
