/*
 * Handles pull-to-refresh and item actions for the audio list. A refresh closes the selection
 * toolbar and reloads thumbnails for the fragment's pageIndex. Actions arrive as strings.
 * "long_press" starts selection mode. "preview" opens the audio preview, possibly behind a loading
 * dialog when an interstitial is ready, or toggles selection while the toolbar is open. Any other
 * action downloads the item. The static HomeActivity.isToolbarOpen flag is shared across screens
 * and decides between preview and select.
 */
package app.media.ui

import android.os.Build
import androidx.lifecycle.lifecycleScope
import app.callbacks.ActionCallback
import app.ads.TinyDbProvider
import app.audio.AudioFragmentHelper
import app.gallery.coroutines.AudioSelectCallback
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.status.saveStatusToDownloads
import app.status.StatusFiles
import app.utils.AppHelpers
import app.analytics.logEvent
import com.welsavel.adsmanager.advanced.isPremium
import com.welsavel.adsmanager.advanced.setAppOpenAd
import com.welsavel.adsmanager.advanced.setDisableAoa
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.syneza.statussaver.R
import com.syneza.statussaver.app.StatusSaver
import com.syneza.statussaver.ui.activities.main.HomeActivity
import com.syneza.statussaver.ui.fragments.status.wa.AudioFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AudioActionListener(private val fragment: AudioFragment) : ActionCallback, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Unlike the all-media refresh, this one leaves any existing item selections in place.
     */
    override fun onRefresh() {
        HomeActivity.isToolbarOpen = false
        AppHelpers.updateToolbarVisibility(fragment.activity as HomeActivity, reel = true)
        fragment.statusViewModel.loadThumbnails(fragment.pageIndex)
    }

    override fun onItemAction(position: Int, action: Any?) {
        // A null or non-String action throws ClassCastException.
        val actionName = action as String
        // lastCount stores the tapped position before any branch runs, including the early return
        // below.
        fragment.lastCount = position
        when (actionName) {
            "long_press" -> {
                // Every row enters checkbox mode and the pressed row is selected, so the whole
                // list is redrawn.
                fragment.items.forEach { it.shouldShowCheckBoxes = true }
                fragment.items[position].isSelected = true
                fragment.adapter.notifyDataSetChanged()
                HomeActivity.isToolbarOpen = true
                fragment.statusViewModel.saveMedia(fragment.items)
                AppHelpers.updateToolbarVisibility(
                    fragment.activity as HomeActivity,
                    select = true
                )
            }

            "preview" -> {
                // While the toolbar is open, taps toggle selection instead of previewing.
                if (!HomeActivity.isToolbarOpen && fragment.items.isNotEmpty()) {
                    val context = fragment.context ?: return
                    // For example, a stored count of 1, the default, against a remote value of 2.0
                    // gives 1 >= 2, which is false, so the preview opens directly.
                    val shouldShowAd = TinyDbProvider.createTinyDb(context)
                        .getDefaultInt("preview_inter_ad_count", 1) >= FirebaseRemoteConfig.getInstance()
                        .getDouble("preview_inter_ad_count").toInt() && !isPremium(context)
                    if (shouldShowAd && StatusSaver.interAdSecondary != null) {
                        // If the interstitial exists but is not loaded, the preview opens at once.
                        if (StatusSaver.interAdSecondary?.isLoaded() == true) {
                            fragment.toggleLoadingDialog(true)
                            setDisableAoa(context = context, isDisable = true)
                            fragment.needsReload = true
                            setAppOpenAd(context = context, disable = true)
                            // The coroutine is tied to the fragment's lifecycle. It waits 400 ms
                            // before opening the preview and 400 ms more before hiding the dialog.
                            fragment.lifecycleScope.launch(Dispatchers.Main) {
                                delay(400)
                                AudioFragmentHelper.openPreview(fragment)
                                delay(400)
                                fragment.toggleLoadingDialog(false)
                            }
                            setAppOpenAd(context = context, disable = true)
                        } else {
                            AudioFragmentHelper.openPreview(fragment)
                        }
                    } else {
                        AudioFragmentHelper.openPreview(fragment)
                    }
                } else {
                    // Flips only the tapped item and redraws that row, then hands the list to the
                    // view model.
                    fragment.items[position].isSelected = !fragment.items[position].isSelected
                    fragment.adapter.notifyItemChanged(position)
                    fragment.statusViewModel.saveMedia(fragment.items)
                }
            }

            else -> {
                // The counter is incremented before the binding check, so it rises even when
                // nothing is saved.
                fragment.preferences.count = fragment.preferences.count + 1
                val media = fragment.items[position]
                val binding2 = fragment.binding
                if (binding2 != null) {
                    val root = binding2.root
                    // API 30 and above save via the context with flag 0. Older versions use
                    // StatusFiles with flag 1.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        val context = fragment.context
                        if (context != null) {
                            context.saveStatusToDownloads(
                                media,
                                AudioSelectCallback(fragment, media, 0)
                            )
                        }
                    } else {
                        StatusFiles.saveStatus(root, media, AudioSelectCallback(fragment, media, 1))
                    }
                    StatusFiles.showSnackbar(
                        fragment.getString(R.string.file_saved_in_gallery), root, false
                    )
                    fragment.statusViewModel.loadImages(fragment.pageIndex)
                    logEvent(fragment, "Audio_Download", "Audio_Download")
                }
                // This reload runs whether or not the binding exists.
                fragment.statusViewModel.loadImages(fragment.pageIndex)
            }
        }
    }
}
