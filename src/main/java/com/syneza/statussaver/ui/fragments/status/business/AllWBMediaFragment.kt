/*
 * Shows the media files that the view model's allFilesSaf flow emits, in a single-column list, and
 * asks the view model to read the folder again when the tab opens, on pull-to-refresh, on the
 * empty-state button and on the toolbar's first view. onViewCreated wires this up. LiveData
 * observers drive the refresh spinner and reveal the list once loginStatus is true, while two
 * coroutines tied to the view lifecycle collect portalLoginSuccess and allFilesSaf. A false value
 * from portalLoginSuccess sets reloadPending, and the next onResume clears it and reads the folder
 * once more.
 */
package com.syneza.statussaver.ui.fragments.status.business

import com.syneza.statussaver.models.gallery.Media
import app.gallery3.MediaAdapter
import app.callbacks.ActionCallback
import mediaactions.AllWbMediaActionListener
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import prefs.AppPreferences
import app.recovery.RecoveryViewModel
import app.config.AppConfig

class AllWBMediaFragment :
    BaseFragment<RefreshListBinding>(RefreshListBinding::inflate) {

    /**
     * Set in onViewCreated after the observers that read it are registered; code that may run
     * earlier should use mediaAdapter, which is null until then.
     */
    lateinit var adapter: MediaAdapter
    var retryCount = 0
    var scrollOffset = 0
    var reloadPending = false
    var resumed = false

    val viewModel: RecoverViewModel by viewModel()
    val mediaViewModel: RecoveryViewModel by viewModel()
    /**
     * Each allFilesSaf emission clears and refills this list, and submitList receives a toList
     * copy, so a later clear does not alter a list already submitted.
     */
    val dataList = ArrayList<Media>()
    val items get() = dataList
    val preferences by lazy { AppPreferences }
    val helper by lazy { AppPreferences() }


    override fun onPause() {
        super.onPause()
        // resumed stays false from onPause until onStart or onResume sets it true again.
        resumed = false
    }

    override fun onResume() {
        super.onResume()

        resumed = true

        binding?.let {
            applyRtlMirror(it.saveEmpty.root)
            applyRtlMirror(it.recyclerView)
            it.toolbarInclude?.root?.let { root -> applyRtlMirror(root) }
        }

        // A reload was requested while the fragment was not resumed
        if (reloadPending) {
            // Cleared before the reload, so one pending request causes one checkForSafStatusFile
            // call however often the fragment resumes.
            reloadPending = false
            lifecycleScope.launch(Dispatchers.Main) {
                viewModel.checkForSafStatusFile()
            }
        }
        binding?.toolbarInclude?.root?.let {
            applyRtlMirror(it)
        }

        binding?.recyclerView?.let {
            applyRtlMirror(it)
        }

        binding?.let {
            it.saveEmpty.btnLogin.text = getString(R.string.logout)
            it.saveEmpty.btnLogin.setIconResource(R.drawable.ic_logout)
        }
    }

    override fun onStart() {
        super.onStart()
        resumed = true

    }

    override fun onViewCreated() {

        (activity as HomeActivity).updateToolbarVisibility(true)

        binding?.let { b ->
            b.recyclerView.visibility = View.GONE

            observe(viewModel.progressLiveData) {
                b.refreshRoot.isRefreshing = it
            }

            // Only a true value changes the views, showing the list and hiding the empty state;
            // false leaves both as they are.
            observe(viewModel.loginStatus) {
                if (it) {
                    b.recyclerView.visibility = View.VISIBLE
                    b.saveEmpty.root.visibility = View.GONE
                }
            }
            observe(mediaViewModel.recoveredMessages) {
                b.refreshRoot.isRefreshing = false
                adapter.submitList(dataList.toList())
            }
            observe(mediaViewModel.searchResults) {
                // A null or empty search result leaves the adapter untouched.
                if (!it.isNullOrEmpty())
                    adapter.submitList(dataList.toList())
            }
        }

        val actionListener = AllWbMediaActionListener(this)
        // Each item action goes to AllWbMediaActionListener first, and then the row holding that
        // item, found by its index in dataList, is redrawn.
        adapter = MediaAdapter(0, object : ActionCallback { override fun onItemAction(position: Int, item: Any?) {
            actionListener.onItemAction(position, item)
            adapter.notifyItemChanged(dataList.indexOf(item))
        } })

        binding?.let { b ->
            val manager = WrapContentLinearLayoutManager()
            b.recyclerView.layoutManager = manager
            b.recyclerView.adapter = adapter
            // With no item animator, notifyItemChanged redraws rows without a change animation.
            b.recyclerView.itemAnimator = null
        }
        binding?.let { b ->
            b.saveEmpty.btnLogin.setOnClickListener {
                viewModel.checkForSafStatusFile()
            }
            b.refreshRoot.setOnRefreshListener {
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
                dataList.addAll(files)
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


    /**
     * While HomeActivity reports its toolbar open, every visibility change clears the selection,
     * whether the tab is being shown or hidden.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        if (HomeActivity.isToolbarOpen) {
            AppConfig.clearSelection(this)
        }

    }

    /** The adapter once onViewCreated has set it, else null. */
    val mediaAdapter: MediaAdapter?
        get() = if (this::adapter.isInitialized) adapter else null
}
