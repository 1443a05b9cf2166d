/*
 * Shows the saved business statuses in a grid where each item takes one span, and asks the view
 * model for them again on a pathState change, pull-to-refresh, the empty-state button, a pending
 * reload and each time the tab is shown. Each savedStatuses emission goes to a new
 * MultiplexCallback, which fills dataList. onResume reads dataList to choose between the list and
 * the empty state. firstResume is set true by onStart and false by onResume, so media selection is
 * cleared only on resumes that did not follow an onStart. A picker list sits above the grid, and
 * each picker action resubmits dataList to the grid adapter.
 */
package com.syneza.statussaver.ui.fragments.status.business

import com.syneza.statussaver.models.gallery.Media
import app.gallery3.MediaAdapter
import app.callbacks.ActionCallback
import app.callbacks.MultiplexCallback
import mediaactions.SavedBusinessAdapterListener
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bindings.RefreshListBinding
import com.syneza.statussaver.R
import com.syneza.statussaver.ui.activities.main.HomeActivity
import com.syneza.statussaver.ui.base.BaseFragment
import com.syneza.statussaver.utils.layoutManager.WrapContentLinearLayoutManager
import app.utils.AppHelpers.applyRtlMirror
import app.utils.updateToolbarVisibility
import app.gallery.RecoverViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.adapters.PickerAdapter
import prefs.AppPreferences
import app.recovery.RecoveryViewModel
import statushelpers.unSelectWhatsappListMedia
import app.support.AppUtils.Companion.setViewVisible as setVisible

class SavedBusinessStatusFragment :
    BaseFragment<RefreshListBinding>(RefreshListBinding::inflate) {
    /**
     * Set in onViewCreated; setUserVisibleHint checks isInitialized so it does nothing before the
     * view exists.
     */
    lateinit var adapter: MediaAdapter
    lateinit var filterAdapter: PickerAdapter
    var scrollOffset = false
    var retryCount = 0
    var reloadPending = false
    var resumed = false
    val viewModel: RecoverViewModel by viewModel()
    val mediaViewModel: RecoveryViewModel by viewModel()

    val dataList = ArrayList<Media>()
    val items get() = dataList
    /**
     * Trace: onStart sets true, onResume skips unSelectWhatsappListMedia and sets false; a later
     * pause and resume without onStart finds false and clears the selection.
     */
    var firstResume = true
    /**
     * Submitted once to the picker in onViewCreated, empty unless filled before that call.
     */
    val filterList = mutableListOf<Any?>()
    val preferences by lazy { AppPreferences }

    override fun onPause() {
        super.onPause()
        resumed = false
    }

    override fun onResume() {
        super.onResume()


        resumed = true
        if (!firstResume) {
            try {
                unSelectWhatsappListMedia(this)

                if (activity != null) {
                    (activity as HomeActivity).updateToolbarVisibility(true)
                }


            } catch (e: Exception) {
                e.printStackTrace()
            }


        }
        firstResume = false

        // A reload was requested while the fragment was not resumed
        if (reloadPending) {
            reloadPending = false
            lifecycleScope.launch(Dispatchers.Main) {
                viewModel.getSavedStatuses()
            }
        }

        binding?.let { rtl ->
            applyRtlMirror(rtl.saveEmpty.root)
            applyRtlMirror(rtl.recyclerView)
            applyRtlMirror(rtl.saveEmpty.root)
            // The empty state is decided only here, from whatever dataList holds at resume time; a
            // load that finishes later does not rerun this check.
            if (dataList.isNotEmpty()) {
                setVisible(rtl.saveEmpty.savedEmpty, false)
                rtl.recyclerView.visibility = View.VISIBLE
            } else {
                rtl.recyclerView.visibility = View.GONE

                rtl.saveEmpty.savedEmpty.visibility = View.VISIBLE
                // In the empty state the button shows the no-saved text and icon, and tapping it
                // reloads the saved statuses.
                rtl.saveEmpty.btnLogin.setText(R.string.no_saved_status_available)
                rtl.saveEmpty.btnLogin.setIconResource(R.drawable.ic_no_saved)
            }

        }


    }

    override fun onStart() {
        super.onStart()
        firstResume = true
        resumed = true
    }

    override fun onViewCreated() {
        (activity as HomeActivity).updateToolbarVisibility(true)
        // Any pathState value, whatever it holds, triggers a fresh read of the saved statuses.
        observe(viewModel.pathState) {
            viewModel.getSavedStatuses()
        }

        // The layout manager is typed as GridLayoutManager, which lets a span size lookup be set
        // on it below.
        val manager: GridLayoutManager = WrapContentLinearLayoutManager()
        val actionListener = SavedBusinessAdapterListener(1, this)
        adapter = MediaAdapter(1, object : ActionCallback { override fun onItemAction(position: Int, item: Any?) {
            actionListener.onItemAction(position, item)
            adapter.notifyItemChanged(dataList.indexOf(item))
        } })
        binding?.recyclerView?.layoutManager = manager
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // Every position, headers included, takes exactly one span.
            override fun getSpanSize(position: Int): Int = 1
        }
        binding?.recyclerView?.let {
            it.hasFixedSize()
            // Declares that adapter changes do not change the RecyclerView's own size, so it skips
            // relayout of itself on updates.
            it.setHasFixedSize(true)
            it.adapter = adapter
            it.itemAnimator = null
        }

        val pickerAdapter = PickerAdapter(object : ActionCallback { override fun onItemAction(position: Int, action: Any?) {
            // Any picker action resubmits the current dataList to the grid, whichever item was
            // chosen.
            adapter.submitList(dataList)
        } })
        filterAdapter = pickerAdapter
        binding?.recyclerViewFilter?.adapter = pickerAdapter
        filterAdapter.submitList(filterList)

        binding?.let { b ->
            b.recyclerView.adapter = adapter
            lifecycleScope.launch {
                // Each emission ends the refresh spinner and rebuilds dataList with a date header per day.
                viewModel.savedStatuses.collect { MultiplexCallback(this@SavedBusinessStatusFragment, 15).invoke(it) }
            }
            b.refreshRoot.setOnRefreshListener {
                viewModel.getSavedStatuses()
            }
        }
        binding?.let { b ->
            // Shows the scroll-to-top button once the list has been scrolled
            b.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // The scroll offset is 0 only at the top, so the scroll-to-top button hides
                    // there and shows anywhere below it.
                    b.imageView.visibility =
                        if (recyclerView.computeVerticalScrollOffset() > 0) View.VISIBLE else View.GONE
                }
            })

            b.imageView.setOnClickListener {
                b.recyclerView.smoothScrollToPosition(0)
            }

            b.saveEmpty.btnLogin.setOnClickListener {
                // The spinner is started by hand because a button tap, unlike a pull, does not
                // start it.
                b.refreshRoot.isRefreshing = true
                viewModel.getSavedStatuses()
            }
        }


    }


    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (::adapter.isInitialized) {
            // Selection is cleared whether the tab is being shown or hidden.
            unSelectWhatsappListMedia(this)
            // The saved business statuses are read again each time the tab is shown, as on the saved tab.
            if (isVisibleToUser) viewModel.getSavedStatuses()
        }


    }


}
