/*
 * Handles pull-to-refresh and item actions for the images list of ImagesFragment. onRefresh clears
 * any selection, reloads the current page and restores the toolbar. onItemAction reads the action
 * as a String. "long_press" enters selection mode. "preview" either chooses between the normal
 * interstitial ad and a secondary-ad path, or toggles the tapped item's selection. Any other
 * string saves the item. Shared state lives on the fragment (items, adapter, pageNumber,
 * itemLoader) and in the static HomeActivity.isToolbarOpen flag, which decides how preview taps
 * behave.
 */
package app.media.ui

import app.analytics.logEvent
import androidx.lifecycle.lifecycleScope
import com.welsavel.adsmanager.advanced.TinyDB
import com.welsavel.adsmanager.advanced.isPremium
import com.welsavel.adsmanager.advanced.setAppOpenAd
import com.welsavel.adsmanager.advanced.setDisableAoa
import com.syneza.statussaver.R
import com.syneza.statussaver.app.StatusSaver
import com.syneza.statussaver.ui.activities.main.HomeActivity
import com.syneza.statussaver.ui.fragments.status.wa.ImagesFragment
import com.syneza.statussaver.ui.fragments.status.wa.StatusFragment
import app.callbacks.ActionCallback
import app.gallery.coroutines.ImageSaveCallback
import app.gallery.coroutines.refreshImagesCoroutine
import app.gallery.coroutines.loadAllMedia
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.status.saveStatusToDownloads
import app.status.StatusFiles
import app.utils.AppHelpers.clearSelectionMode
import app.utils.showInterAd
import app.utils.updateToolbarVisibility
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import android.os.Build
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ImagesFragmentActionListener(
    private val fragment: ImagesFragment
) : ActionCallback, SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        HomeActivity.isToolbarOpen = false
        // Selection mode is cleared only when at least one item is selected, so refreshing with
        // nothing selected leaves checkbox state alone.
        fragment.items.firstOrNull { it.isSelected }?.let {
            clearSelectionMode(fragment)
        }
        fragment.statusViewModel.loadImages(fragment.pageNumber)
        (fragment.activity as HomeActivity).updateToolbarVisibility(
            reel = true
        )
    }


    override fun onItemAction(position: Int, action: Any?) {
        // Any action that is not a String throws ClassCastException here.
        val actionType = action as String
        fragment.columnCount = position

        when {
            actionType == "long_press" -> {
                // Shows checkboxes on every item and preselects the pressed one.
                val updatedList = fragment.items.map { it.shouldShowCheckBoxes = true }
                fragment.items[position].isSelected = true
                fragment.adapter.notifyDataSetChanged()
                // Setting this static flag makes later preview taps toggle selection instead of
                // opening a preview.
                HomeActivity.isToolbarOpen = true
                (fragment.activity as HomeActivity).updateToolbarVisibility(
                    delete = true
                )
                // The whole list, with its selection state, is handed to the view model.
                fragment.statusViewModel.saveMedia(fragment.items)
            }

            actionType == "preview" -> {
                if (!HomeActivity.isToolbarOpen && fragment.items.isNotEmpty()) {
                    val context = fragment.context
                    // A detached fragment has no context, so the tap is ignored.
                    if (context == null) return
                    val tinyDb = TinyDB.getInstance(context)
                    // The stored threshold defaults to 1 when nothing is saved under this key.
                    val count = tinyDb.getDefaultInt(
                        "preview_inter_ad_count",
                        1
                    )
                    // The remote double is truncated, so 2.9 becomes 2.
                    val remoteCount: Int =
                        FirebaseRemoteConfig.getInstance().getDouble("preview_inter_ad_count").toInt()
                    // Example: remote 3 and stored 1 give 3 > 1, so the normal interstitial shows.
                    // Remote 1 and stored 1 fall through to the secondary ad, unless the user is
                    // premium.
                    if (remoteCount > count || context.isPremium()) {
                        showInterAd(fragment)
                    } else {
                        val interAdPair = StatusSaver.interAdSecondary
                        if (interAdPair == null) {
                            showInterAd(fragment)
                        } else if (interAdPair.isLoaded()) {
                            // With a loaded secondary ad, the loading dialog and context flags are
                            // set before refreshImagesCoroutine is launched on the main
                            // dispatcher.
                            fragment.toggleLoadingDialog(true)
                            context.setDisableAoa(true)
                            // pendingLoad is set before the launch, so it is already true when
                            // refreshImagesCoroutine starts.
                            fragment.pendingLoad = true
                            context.setAppOpenAd(true)
                            fragment.lifecycleScope.launch(Dispatchers.Main) {
                                refreshImagesCoroutine(fragment)
                            }
                            context.setAppOpenAd(true)
                        } else {
                            showInterAd(fragment)
                        }
                    }
                } else {
                    // Flips the tapped item's selection, redraws only that row and saves the list.
                    fragment.items[position].isSelected = !fragment.items[position].isSelected
                    fragment.adapter.notifyItemChanged(position)
                    fragment.statusViewModel.saveMedia(fragment.items)
                }
            }

            else -> {
                // API 30 (R) and above save through MediaSaver. Older versions use StatusFiles.
                val media = fragment.items[position]
                // While the view binding is null, nothing is saved, shown or reloaded, but the
                // page count below still advances.
                fragment.binding?.let { binding ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        fragment.context?.let {
                            it.saveStatusToDownloads(
                                media,
                                ImageSaveCallback(fragment, media)
                            )
                        }
                    } else {
                        StatusFiles.saveStatus(
                            binding.root,
                            media,
                            ImageSaveCallback(fragment, media)
                        )
                    }
                    // The snackbar is shown right after the save call, not from ImageSaveCallback.
                    StatusFiles.showSnackbar(
                        fragment.getString(R.string.file_saved_in_gallery),
                        binding.root,
                        false
                    )
                    logEvent(fragment, "Image_Download", "Image_Download")
                    fragment.statusViewModel.loadImages(fragment.pageNumber)
                    fragment.lifecycleScope.launch {
                        loadAllMedia()
                    }
                }
                // Each save-action tap adds one to the loader's page count.
                fragment.itemLoader.setPageCount(fragment.itemLoader.getPageCount() + 1)
                // showRateOrAd runs only when the parent is a StatusFragment; the safe cast skips
                // any other parent.
                fragment.parentFragment?.let { (it as? StatusFragment)?.showRateOrAd() }
            }
        }
    }
}
