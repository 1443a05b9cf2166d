/*
 * Shows a grid of media in a RecyclerView backed by MediaAdapter. The grid is fed by observers on
 * activity-scoped view models and by two coroutines started when the view is created. The
 * isForeground and pendingLoad flags let a load be deferred to the next onResume, where it runs on
 * the IO dispatcher. If the view is destroyed first, the deferred load's loading dialog is closed
 * instead. After an app-open ad, refreshOnResume together with StatusSaver.appOpenAdShown forces
 * one full rebind. Any change in user visibility while HomeActivity's toolbar flag is set leaves
 * selection mode.
 */
package com.syneza.statussaver.ui.fragments.status.wa

import com.google.android.material.button.MaterialButton
import com.syneza.statussaver.models.gallery.Media
import actions.ActionCallback
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.bindings.RefreshListBinding
import app.status.callbacks.VideosAdCallback
import app.click.ClickDispatcher
import app.click.ClickDispatcher2
import com.google.android.gms.ads.nativead.NativeAd
import com.syneza.statussaver.R
import com.syneza.statussaver.app.StatusSaver
import com.syneza.statussaver.ui.activities.main.HomeActivity
import com.syneza.statussaver.ui.base.BaseFragment
import com.syneza.statussaver.utils.layoutManager.WrapContentLinearLayoutManager
import coroutines.CoroutineLauncher
import app.fragments.FragmentActions
import app.dispatch.DispatchLambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.utils.AppHelpers.applyRtlMirror
import app.utils.updateToolbarVisibility
import app.gallery.RecoverViewModel
import app.gallery3.MediaAdapter
import app.media.ui.DelayedVideosSuspend
import media.FetchWhatsAppFilesSuspend
import app.media.ui.FragmentMediaInflater
import app.media.ui.inflater
import app.media.ui.NativeAdLambda
import app.media.ui.VideoFilterLoader
import app.media.ui.VideosFragmentCallback
import observers.BooleanCallback
import prefs.AppPreferences
import app.recovery.RecoveryViewModel
import app.gallery.coroutines.GridSpanLookup

class VideosFragment :
    BaseFragment<RefreshListBinding>(FragmentMediaInflater.inflater) {

    val viewModel: RecoverViewModel by activityViewModel()

    val prefsHelper: Lazy<AppPreferences> =
        lazy { NativeAdLambda.FIFTH() as AppPreferences }
    /**
     * Created in onViewCreated; StatusFragment reads its itemCount to decide banner visibility.
     */
    lateinit var adapter: MediaAdapter


    val mediaViewModel: RecoveryViewModel by activityViewModel()

    val items = ArrayList<Media>()
    val firstPage = 1

    var currentPage = 0
    var lastPosition = 0
    var columnCount = 0

    /**
     * Consumed by whichever comes first: onResume runs the load, or onDestroyView closes its
     * dialog.
     */
    var pendingLoad = false
    // True between onStart/onResume and onPause
    var isForeground = false
    var nativeAd: NativeAd? = null
    var refreshOnResume = false
    // Saves finished in the current save-all batch (MediaSelectionCallback mode 0)
    var itemCount = 0

    override fun onDestroyView() {
        super.onDestroyView()
        // A load still pending when the view goes away has its loading dialog closed here
        // instead of running on resume.
        if (pendingLoad) {
            toggleLoadingDialog(false)
        }

    }

    override fun onViewCreated() {
        (activity as HomeActivity).updateToolbarVisibility(true)
        binding?.saveEmpty?.apply {
            val newText = getString(R.string.goto_activity)
            (actionView as MaterialButton).setText(newText)
            actionView.setIconResource(R.drawable.ic_open)
        }

        // One callback instance is shared with the deletedState observer below.
        val callback = DispatchLambda(this, 15)
        val model = viewModel
        binding?.let { binding ->
            binding.refreshRoot.isRefreshing = true
            binding.recyclerView.visibility = View.GONE

            observe(model.resultLiveData,ActionCallback(6, binding, this))

            observe(model.deletedState, BooleanCallback(4,this,binding, callback))
        }

        observe(this.mediaViewModel.errorMessage, VideosAdCallback(this, 0))

        val fragmentCallback = VideosFragmentCallback(this)
        // Must exist before it is set as the RecyclerView adapter below.
        adapter = MediaAdapter(0, fragmentCallback)

        binding?.apply {
            recyclerView.apply {

                this@VideosFragment.context

                // Create a LayoutManager for the grid
                val layoutManager: GridLayoutManager = WrapContentLinearLayoutManager()
                recyclerView.layoutManager = layoutManager


                // Define the span size lookup
                layoutManager.spanSizeLookup = GridSpanLookup(this@VideosFragment, 4)

                // Optimizations
                recyclerView.hasFixedSize()
                // Tells RecyclerView that adapter changes do not alter its own size, so it can
                // skip a full relayout.
                recyclerView.setHasFixedSize(true)

                recyclerView.adapter = this@VideosFragment.adapter
                // With no animator, notifyDataSetChanged rebinds items without change animations.
                recyclerView.itemAnimator = null



            }
        }

        binding?.apply {
            // Empty state action button
            saveEmpty.actionView.setOnClickListener  (ClickDispatcher2(this@VideosFragment, 24))

            // Set refresh listener to reload data
            refreshRoot.setOnRefreshListener(VideosFragmentCallback(this@VideosFragment))

            // Toolbar title click
            toolbarInclude.firstView.setOnClickListener (  ClickDispatcher(15, this, this@VideosFragment))
        }

        // Launched in the fragment's lifecycleScope, so it is cancelled when the fragment is
        // destroyed.
        CoroutineLauncher.launch(lifecycleScope, null, 0, FetchWhatsAppFilesSuspend(null, this), 3)

        // Runs concurrently with the fetch above; neither waits for the other.
        lifecycleScope.launch { VideoFilterLoader(this@VideosFragment).load() }
    }

    override fun onResume() {
        super.onResume()

        isForeground = true


        if (pendingLoad) {
            // Cleared before launching so a later resume does not start the same load again.
            pendingLoad = false

            // The delayed load runs off the main thread on the IO dispatcher.
            lifecycleScope.launch(Dispatchers.IO) { DelayedVideosSuspend(this@VideosFragment).run() }

        }
        binding?.apply {
            applyRtlMirror(saveEmpty.root)
            applyRtlMirror(recyclerView)
            toolbarInclude?.root?.let { applyRtlMirror(it) }
        }
        if (refreshOnResume) {
            if (adapter != null && StatusSaver.appOpenAdShown) {
                // Reset so that one app-open ad causes only one full rebind.
                StatusSaver.appOpenAdShown = false
                adapter.notifyDataSetChanged()

            }

        }

    }

    /**
     * The first call creates the preferences object through the lazy delegate.
     */
    fun getPreferences(): AppPreferences = prefsHelper.value

    override fun onStart() {
        super.onStart()
        // Also set here so the flag is true before onResume runs.
        isForeground = true
    }

    override fun onPause() {
        super.onPause()
        isForeground = false
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Leaves selection mode whether the fragment is becoming visible or hidden.
        if (HomeActivity.isToolbarOpen) {
            FragmentActions.exitSelectionMode(this)
        }
    }




}
