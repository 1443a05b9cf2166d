/*
 * Shows only the image files among those the view model's allFilesSaf flow emits, in a
 * single-column list, and asks the view model to read the folder again when the tab opens, on
 * pull-to-refresh, on the empty-state button and on the toolbar's first view. onViewCreated starts
 * the spinner and hides the list, and the loadedState observer later reverses both. Two coroutines
 * bound to the view lifecycle collect portalLoginSuccess and allFilesSaf. A false value from
 * portalLoginSuccess sets reloadPending, and the next onResume clears it and reads the folder once
 * more. Item actions pass through a CallbackDispatcher before the affected row is redrawn.
 */
package com.syneza.statussaver.ui.fragments.status.business

import com.syneza.statussaver.models.gallery.Media
import app.gallery3.MediaAdapter
import app.callbacks.ActionCallback
import app.callbacks2.CallbackDispatcher
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.bindings.RefreshListBinding
import com.syneza.statussaver.R
import com.syneza.statussaver.ui.activities.main.HomeActivity
import com.syneza.statussaver.ui.base.BaseFragment
import com.syneza.statussaver.utils.layoutManager.WrapContentLinearLayoutManager
import app.utils.AppHelpers.applyRtlMirror
import app.utils.updateToolbarVisibility
import app.gallery.RecoverViewModel
import common.AppHelpers.Companion.clearSelection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import prefs.AppPreferences
import app.recovery.RecoveryViewModel

class WBImagesFragment :
    BaseFragment<RefreshListBinding>(RefreshListBinding::inflate) {
    lateinit var adapter: MediaAdapter
    var retryCount = 0
    var scrollOffset = 0
    var reloadPending = false
    var resumed = false
    val viewModel: RecoverViewModel by viewModel()
    val mediaViewModel: RecoveryViewModel by viewModel()
    /**
     * Refilled on each allFilesSaf emission; the observers below resubmit this same instance,
     * while the flow collector submits a toList copy.
     */
    val dataList = ArrayList<Media>()
    val items get() = dataList
    val helper by lazy { AppPreferences() }
    val preference by lazy { AppPreferences }

    override fun onResume() {
        super.onResume()
        resumed = true
        // A reload was requested while the fragment was not resumed
        if (reloadPending) {
            // Cleared before the reload so one deferred request yields one checkForSafStatusFile
            // call.
            reloadPending = false
            lifecycleScope.launch(Dispatchers.Main) {
                viewModel.checkForSafStatusFile()
            }
        }
        binding?.saveEmpty?.root?.let {
            applyRtlMirror(it)
        }
        binding?.toolbarInclude?.root?.let {
            applyRtlMirror(it)
        }
        binding?.recyclerView?.let {
            applyRtlMirror(it)
        }

    }

    override fun onStart() {
        super.onStart()

        resumed = true

    }

    override fun onPause() {
        super.onPause()
        resumed = false

    }

    override fun onViewCreated() {

        (activity as HomeActivity).updateToolbarVisibility(true)
        binding?.let { b ->
            b.refreshRoot.isRefreshing = true
            b.recyclerView.visibility = View.GONE
            observe(viewModel.messageLiveData) {
                // A messageLiveData value ends the spinner and resubmits dataList as it stands.
                b.refreshRoot.isRefreshing = false
                adapter.submitList(dataList)
            }
            // loadedState controls both: the spinner stays on until a list arrives, and the list is
            // shown only once it has.
            observe(viewModel.loadedState) {
                b.refreshRoot.isRefreshing = it == null
                b.recyclerView.visibility = if (it != null) View.VISIBLE else View.GONE
            }
            observe(mediaViewModel.searchResults) {
                // A null or empty search result leaves the adapter untouched.
                if (!it.isNullOrEmpty())
                    adapter.submitList(dataList)
            }

        }
        val actionListener = CallbackDispatcher(this, 25)
        // Each item action reaches the CallbackDispatcher first, and then the row holding that
        // item, found by its index in dataList, is redrawn.
        adapter = MediaAdapter(0, object : ActionCallback { override fun onItemAction(position: Int, item: Any?) {
            actionListener.onItemAction(position, item)
            adapter.notifyItemChanged(dataList.indexOf(item))
        } })


        binding?.let { b ->
            val manager = WrapContentLinearLayoutManager()
            b.recyclerView.layoutManager = manager
            b.recyclerView.adapter = adapter
            // With no item animator, those row redraws happen without a change animation.
            b.recyclerView.itemAnimator = null
        }

        binding?.let { b ->
            b.saveEmpty.btnLogin.setOnClickListener {
                viewModel.checkForSafStatusFile()
            }
            b.refreshRoot.setOnRefreshListener {
                b.refreshRoot.isRefreshing = true
                viewModel.checkForSafStatusFile()
            }
            b.toolbarInclude.firstView.setOnClickListener {
                b.toolbarInclude.root.visibility = View.GONE
                viewModel.checkForSafStatusFile()
            }
        }


        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.portalLoginSuccess.collect {
                if (it) {
                    viewModel.checkForSafStatusFile()
                } else {
                    // A false value defers the read until onResume sees reloadPending.
                    reloadPending = true
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.allFilesSaf.collect { files ->
                dataList.clear()
                // Only media whose isImage returns true are kept, so for example 5 emitted files
                // with 2 images leave 2 rows.
                dataList.addAll(files.filter { it.isImage() })
                adapter.submitList(dataList.toList())
            }
        }
        // The tab reads the business folder as it opens.
        viewModel.checkForSafStatusFile()
        binding?.let {
            it.saveEmpty.btnLogin.text = getString(R.string.logout)
            it.saveEmpty.btnLogin.setIconResource(R.drawable.ic_logout)
        }


    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // While HomeActivity reports its toolbar open, every visibility change clears the
        // selection, whether the tab is being shown or hidden.
        if (HomeActivity.isToolbarOpen) {
            clearSelection(this)
        }
    }


}
