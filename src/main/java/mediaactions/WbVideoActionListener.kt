/*
 * Handles pull-to-refresh and item actions for the business video list. onRefresh leaves selection
 * mode, reloads mp4 files in the view model's scope and clears any selection. onItemAction
 * switches on an action string: long_press starts selection, preview toggles a selection or opens
 * the preview, and any other string saves the item. HomeActivity.isToolbarOpen, a static flag
 * shared with the activity, picks the preview behaviour.
 */
package mediaactions

import android.os.Build
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.gallery.loadMp4FilesCoroutine
import app.gallery.coroutines.BusinessAllRefreshCoroutine
import app.gallery.coroutines.MediaSelectCallback
import app.gallery.coroutines.refreshWbVideoFragment
import app.status.saveStatusToDownloads
import app.status.StatusFiles
import app.support.AppUtils
import app.callbacks.ActionCallback
import app.analytics.logEvent
import com.welsavel.adsmanager.advanced.TinyDB
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.syneza.statussaver.R
import com.syneza.statussaver.app.StatusSaver
import com.syneza.statussaver.ui.activities.main.HomeActivity
import com.syneza.statussaver.ui.fragments.status.WBStatusFragment
import com.syneza.statussaver.ui.fragments.status.business.WbVideoFragment
import app.utils.updateToolbarVisibility
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class WbVideoActionListener(private val fragment: WbVideoFragment) : SwipeRefreshLayout.OnRefreshListener, ActionCallback {

    override fun onRefresh() {
        HomeActivity.isToolbarOpen = false
        (fragment.activity as HomeActivity).updateToolbarVisibility(reel = true)
        val viewModel = fragment.statusViewModel
        // Runs in viewModelScope, so the load is cancelled only when the view model is cleared,
        // not with the fragment's view.
        viewModel.viewModelScope.launch { loadMp4FilesCoroutine(viewModel) }
        fragment.items.firstOrNull { it.isSelected }?.let { AppUtils.clearMediaSelection(fragment) }
    }

    override fun onItemAction(position: Int, action: Any?) {
        // A non-String action throws ClassCastException here.
        val actionName = action as String
        // The position is stored in visibleCount before branching, for every action.
        fragment.visibleCount = position

        if (actionName == "long_press") {
            // All rows gain checkboxes, hence the full redraw; the selection is saved to the view
            // model before the toolbar switches to selection mode.
            fragment.items.onEach { it.shouldShowCheckBoxes = true }
            fragment.items[position].isSelected = true
            fragment.adapter.notifyDataSetChanged()
            HomeActivity.isToolbarOpen = true
            fragment.statusViewModel.saveMedia(fragment.items)
            (fragment.activity as HomeActivity).updateToolbarVisibility(select = true)
        } else if (actionName == "preview") {
            // With the selection toolbar open, a tap toggles the item and redraws just its row.
            if (HomeActivity.isToolbarOpen || fragment.items.isEmpty()) {
                fragment.items[position].isSelected = !fragment.items[position].isSelected
                fragment.adapter.notifyItemChanged(position)
                fragment.statusViewModel.saveMedia(fragment.items)
            } else {
                val context = fragment.context ?: return
                // The stored count defaults to 1 and the remote double is truncated: remote 3.5
                // becomes 3, which beats a stored 2, so the preview opens directly.
                val savedCount = TinyDB.getInstance(context).getDefaultInt("preview_inter_ad_count", 1)
                val configuredCount = FirebaseRemoteConfig.getInstance().getDouble("preview_inter_ad_count").toInt()
                // The preview opens directly when the remote count exceeds the stored one, or when
                // the user is premium.
                if (configuredCount > savedCount || com.welsavel.adsmanager.advanced.isPremium(context)) {
                    AppUtils.openStatusPreview(fragment)
                } else {
                    val ad = StatusSaver.interAdSecondary
                    // Only a present, loaded secondary interstitial leads to the loading dialog
                    // and to refreshWbVideoFragment on the main thread; otherwise the preview
                    // opens at once.
                    if (ad != null && ad.isLoaded()) {
                        fragment.toggleLoadingDialog(true)
                        com.welsavel.adsmanager.advanced.setDisableAoa(context, true)
                        fragment.needsReload = true
                        com.welsavel.adsmanager.advanced.setAppOpenAd(context, true)
                        fragment.lifecycleScope.launch(Dispatchers.Main) {
                            refreshWbVideoFragment(fragment)
                        }
                        com.welsavel.adsmanager.advanced.setAppOpenAd(context, true)
                    } else {
                        AppUtils.openStatusPreview(fragment)
                    }
                }
            }
        } else {
            // Counted before saving, so it increments even when the binding is null and nothing is
            // saved.
            fragment.helper.count += 1
            val item = fragment.items[position]
            fragment.binding?.let { binding ->
                val v = binding.root
                // API 30 and above save via the context, older versions via the root view;
                // MediaSelectCallback gets 1 or 2 for the respective path.
                if (Build.VERSION.SDK_INT >= 30) {
                    fragment.context?.let { ctx ->
                        ctx.saveStatusToDownloads(item, MediaSelectCallback(fragment, item, 1))
                    }
                } else {
                    StatusFiles.saveStatus(v, item, MediaSelectCallback(fragment, item, 2))
                }
                // Snackbar, media scan, logging and BusinessAllRefreshCoroutine(2) follow the save
                // call directly and still run when no context was available.
                StatusFiles.showSnackbar(fragment.getString(R.string.file_saved_in_gallery), v, false)
                fragment.statusViewModel.scanMedia()
                logEvent(fragment, "Video_Download", "Video_Download")
                fragment.lifecycleScope.launch { BusinessAllRefreshCoroutine(2)() }
            }
            // The rating or interstitial step runs only when the parent is a WBStatusFragment.
            if (fragment.parentFragment is WBStatusFragment) {
                (fragment.parentFragment as WBStatusFragment).showRatingOrInterstitial()
            }
        }
    }
}
