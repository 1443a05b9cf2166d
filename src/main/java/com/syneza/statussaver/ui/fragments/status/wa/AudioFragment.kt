/*
 * Lists audio status media with a pull-to-refresh spinner that is shown as soon as the view is
 * created. onViewCreated hides the list, observes sizeState and the selected language, attaches
 * the adapter, wires the handlers, launches the adapter refresh coroutine, and sets up the
 * no-permission text with an audio icon. firstResume makes onResume clear the selection only when
 * no onStart came just before it.
 */
package com.syneza.statussaver.ui.fragments.status.wa

import com.syneza.statussaver.models.gallery.Media
import actions.ActionCallback
import app.gallery3.MediaAdapter
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.bindings.RefreshListBinding
import app.callbacks.MultiplexCallback
import app.click.ClickDispatcher
import app.click.ClickDispatcher2
import com.google.android.material.button.MaterialButton
import com.syneza.statussaver.R
import com.syneza.statussaver.app.StatusSaver
import com.syneza.statussaver.ui.activities.main.HomeActivity
import com.syneza.statussaver.ui.base.BaseFragment
import androidx.core.content.ContextCompat as ColorCompat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.gallery.RecoverViewModel
import app.audio.AudioFragmentHelper
import app.media.ui.AudioActionListener
import app.media.ui.AudioAdapterRefreshLauncher
import app.media.ui.AudioFragmentDelayedHide
import app.media.ui.FragmentMediaBindingInflater
import app.media.ui.NativeAdLambda
import prefs.AppPreferences
import app.recovery.RecoveryViewModel
import app.support.AppUtils
import app.utils.AppHelpers

class AudioFragment : BaseFragment<RefreshListBinding>(FragmentMediaBindingInflater()) {

    val items: ArrayList<Media> = ArrayList()
    var lastCount: Int = 0
    var needsReload: Boolean = false
    /**
     * onStart sets this to true and onResume sets it to false, so a pause-then-resume clears the
     * selection but a stop-start-resume does not.
     */
    var firstResume: Boolean = true
    var resumed: Boolean = false
    /**
     * Starts at 1.
     */
    var pageIndex: Int = 1

    lateinit var adapter: MediaAdapter

    val statusViewModel: RecoverViewModel by activityViewModel()

    val mediaViewModel: RecoveryViewModel by activityViewModel()

    val preferences: AppPreferences by lazy { NativeAdLambda.THIRD() as AppPreferences }


    override fun onViewCreated() {
        val homeActivity = activity as HomeActivity
        AppHelpers.updateToolbarVisibility(homeActivity, reel = true)

        val recoverViewModel = statusViewModel
        binding2?.let {
            // The spinner is turned on before any data arrives.
            it.refreshRoot.isRefreshing = true
            val list = it.recyclerView
            AppUtils.setViewVisible(list, false)

            observe(recoverViewModel.sizeState,
                ActionCallback(7, it, this)
            )
        }

        // Forces creation of the media view model
        val mediaVm = mediaViewModel
        observe(StatusSaver.selectedLanguageLiveData,
            MultiplexCallback(this, 14)
        )

        // A separate AudioActionListener instance is also created below to serve as the refresh
        // listener.
        adapter = MediaAdapter(0, AudioActionListener(this))

        binding2?.let {
            it.recyclerView.setItemAnimator(null)
        }

        binding2?.let {
            // The adapter is attached in its own block after the animator is disabled.
            it.recyclerView.setAdapter(adapter)
        }

        binding2?.let {
            (it.saveEmpty.actionView2 as MaterialButton).setOnClickListener(
                ClickDispatcher2(this, 21)
            )
            it.refreshRoot.setOnRefreshListener(AudioActionListener(this))

            (it.layoutNoPermission.firstView as TextView).setOnClickListener(
                ClickDispatcher(13, it, this)
            )
        }

        // Launched on the main dispatcher of the fragment's lifecycleScope.
        lifecycleScope.launch { AudioAdapterRefreshLauncher(this@AudioFragment)() }

        binding2?.let {
            val toolbar = it.layoutNoPermission
            val secondText = toolbar.tvNoPermissionDescription

            // The argument order is left, top, right, bottom, so the audio icon sits above the
            // text at its intrinsic size.
            secondText.setCompoundDrawablesWithIntrinsicBounds(
                null,
                ColorCompat.getDrawable(secondText.context, R.drawable.audio_icon),
                null,
                null
            )
            
            val string = getString(R.string.all_available_music)
            toolbar.tvNoPermissionDescription.text = string
        }
    }

    override fun onResume() {
        super.onResume()

        // Example: onStart sets firstResume to true, the next onResume skips this check and sets
        // it to false, and a later resume after only a pause reaches the clear.
        if (!firstResume) {
            try {
                AudioFragmentHelper.clearSelection(this)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        resumed = true
        firstResume = false

        if (needsReload) {
            this.needsReload = false
            // The flag is cleared first so that only one reload is queued on the IO dispatcher per
            // request.
            lifecycleScope.launch(Dispatchers.IO) { AudioFragmentDelayedHide(this@AudioFragment)() }
        }

        binding2?.run {
            AppHelpers.applyRtlMirror(saveEmpty.root)
            AppHelpers.applyRtlMirror(recyclerView)

            layoutNoPermission?.root?.let { AppHelpers.applyRtlMirror(it) }
        }


    }

    override fun onStart() {
        super.onStart()
        firstResume = true
        resumed = true
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        if (HomeActivity.isToolbarOpen) {
            // This call is not wrapped in try, unlike the one in onResume, so its exceptions
            // propagate to the caller.
            AudioFragmentHelper.clearSelection(this)
        }
    }

}
