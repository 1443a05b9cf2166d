/*
 * Handles pull-to-refresh and item actions for the all-media status list. onRefresh leaves
 * selection mode and asks the view model to recheck status files. onItemAction switches on an
 * action string: long_press starts selection, preview either toggles a selection or opens the
 * preview, and any other string saves the item. The static HomeActivity.isToolbarOpen flag, shared
 * with the activity, decides which way preview goes, so paths that enter or leave selection mode
 * also set it.
 */
package mediaactions

import android.os.Build
import androidx.lifecycle.lifecycleScope
import app.gallery.RecoverViewModel
import app.gallery.coroutines.MediaActionLambda
import app.gallery.coroutines.saveMediaTypeCoroutine
import app.gallery.coroutines.WbMediaRefreshCoroutine
import app.status.saveStatusToDownloads
import app.status.StatusFiles
import app.callbacks.ActionCallback
import app.analytics.logEvent
import com.welsavel.adsmanager.advanced.TinyDB
import com.welsavel.adsmanager.advanced.setAppOpenAd
import com.welsavel.adsmanager.advanced.setDisableAoa
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.syneza.statussaver.R
import com.syneza.statussaver.app.StatusSaver
import com.syneza.statussaver.ui.activities.main.HomeActivity
import com.syneza.statussaver.ui.fragments.status.WBStatusFragment
import com.syneza.statussaver.ui.fragments.status.business.AllWBMediaFragment
import app.utils.updateToolbarVisibility
import app.config.AppConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class AllWbMediaActionListener(private val fragment: AllWBMediaFragment) : SwipeRefreshLayout.OnRefreshListener, ActionCallback {

    override fun onRefresh() {
        HomeActivity.isToolbarOpen = false
        // Clears the selection only if at least one item is selected.
        fragment.items.firstOrNull { it.isSelected }?.let { AppConfig.clearSelection(fragment) }
        fragment.viewModel.checkForSafStatusFile()
        (fragment.activity as HomeActivity).updateToolbarVisibility(reel = true)
    }

    override fun onItemAction(position: Int, action: Any?) {
        val actionName = action as String
        // The tapped position is stored before branching, so every action updates scrollOffset.
        fragment.scrollOffset = position

        if (actionName == "long_press") {
            // Every row gains a checkbox, so the whole list is redrawn rather than one item.
            fragment.items.onEach { it.shouldShowCheckBoxes = true }
            fragment.items[position].isSelected = true
            fragment.adapter.notifyDataSetChanged()
            HomeActivity.isToolbarOpen = true
            (fragment.activity as HomeActivity).updateToolbarVisibility(select = true)
            fragment.viewModel.saveMedia(fragment.items)
        } else if (actionName == "preview") {
            // While the selection toolbar is open, a tap flips that item's selection and redraws
            // only its row.
            if (HomeActivity.isToolbarOpen || fragment.items.isEmpty()) {
                fragment.items[position].isSelected = !fragment.items[position].isSelected
                fragment.adapter.notifyItemChanged(position)
                fragment.viewModel.saveMedia(fragment.items)
            } else {
                val context = fragment.context ?: return
                // The stored count defaults to 1 and the remote double is truncated, so remote 2.0
                // against stored 1 opens the preview directly, while remote 1.0 falls through to
                // the interstitial check.
                val savedCount = TinyDB.getInstance(context).getDefaultInt("preview_inter_ad_count", 1)
                val configuredCount = FirebaseRemoteConfig.getInstance().getDouble("preview_inter_ad_count").toInt()
                // The preview opens directly when the remote count exceeds the stored one, or for
                // premium users.
                if (configuredCount > savedCount || com.welsavel.adsmanager.advanced.isPremium(context)) {
                    AppConfig.openStatusPreview(fragment)
                } else {
                    val ad = StatusSaver.interAdSecondary
                    // The loading dialog and refresh coroutine run only when the secondary
                    // interstitial exists and reports loaded; otherwise the preview opens straight
                    // away.
                    if (ad != null && ad.isLoaded()) {
                        fragment.toggleLoadingDialog(true)
                        context.setDisableAoa(true)
                        fragment.reloadPending = true
                        context.setAppOpenAd(true)
                        // Launched in the fragment's lifecycleScope, so it is cancelled when that
                        // lifecycle is destroyed.
                        fragment.lifecycleScope.launch(Dispatchers.Main) {
                            WbMediaRefreshCoroutine(fragment)
                        }
                        context.setAppOpenAd(true)
                    } else {
                        AppConfig.openStatusPreview(fragment)
                    }
                }
            }
        } else {
            val item = fragment.items[position]
            fragment.binding?.let { binding ->
                val v = binding.root
                // API 30 and above save through the context, older versions through the root view;
                // the callback receives 0 or 1 for the respective path.
                if (Build.VERSION.SDK_INT >= 30) {
                    fragment.context?.let { ctx ->
                        ctx.saveStatusToDownloads(item, MediaActionLambda(fragment, item, 0))
                    }
                } else {
                    StatusFiles.saveStatus(v, item, MediaActionLambda(fragment, item, 1))
                }
                // Snackbar, logging, media scan and the save-type coroutine run even when the API
                // 30 path had no context to save with.
                StatusFiles.showSnackbar(fragment.getString(R.string.file_saved_in_gallery), v, false)
                logEvent(fragment, "Image_Download", "Image_Download")
                fragment.viewModel.scanMedia()
                fragment.lifecycleScope.launch { saveMediaTypeCoroutine(item) }
            }
            // Counted even when there is no binding; the rating or interstitial step runs only
            // under a WBStatusFragment parent.
            fragment.helper.count += 1
            if (fragment.parentFragment is WBStatusFragment) {
                (fragment.parentFragment as WBStatusFragment).showRatingOrInterstitial()
            }
        }
    }
}
