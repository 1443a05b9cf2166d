/*
 * Handles item actions and pull-to-refresh for a videos fragment. onItemAction records the
 * position and branches on the action string: a long press enters multi-select, a preview toggles
 * selection while selecting or may show an interstitial ad, and any other action saves the file.
 * onRefresh leaves selection mode and reloads the videos. Selection state lives on the items, is
 * mirrored into the view model by saveMedia and is tracked by the shared
 * HomeActivity.isToolbarOpen flag.
 */
package app.media.ui

import app.analytics.logEvent
import android.os.Build
import androidx.lifecycle.lifecycleScope
import com.welsavel.adsmanager.advanced.isPremium
import com.welsavel.adsmanager.advanced.setAppOpenAd
import com.welsavel.adsmanager.advanced.setDisableAoa
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.syneza.statussaver.R
import com.syneza.statussaver.app.StatusSaver
import com.syneza.statussaver.ui.activities.main.HomeActivity
import com.syneza.statussaver.ui.fragments.status.wa.StatusFragment
import com.syneza.statussaver.ui.fragments.status.wa.VideosFragment
import app.callbacks.ActionCallback
import app.ads.TinyDbProvider
import app.fragments.FragmentActions
import app.gallery.coroutines.DownloadAllCoroutine
import app.gallery.coroutines.MediaSelectionCallback
import app.gallery.coroutines.VideosRefreshCoroutine
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.status.saveStatusToDownloads
import app.status.StatusFiles
import app.utils.AppHelpers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VideosFragmentCallback(
        private val fragment: VideosFragment
) : SwipeRefreshLayout.OnRefreshListener, ActionCallback {

    override fun onItemAction(position: Int, action: Any?) {
        fragment.currentPage = position
        // A null or non-String action throws from this cast.
        when (action as String) {
            "long_press" -> {
                // Shows checkboxes on every item and selects the pressed one, so the whole list is
                // redrawn because every row changed.
                fragment.items.forEach { it.shouldShowCheckBoxes = true }
                fragment.items[position].isSelected = true
                fragment.adapter.notifyDataSetChanged()
                HomeActivity.isToolbarOpen = true
                // The updated selection is saved to the view model before the toolbar switches to
                // select mode.
                fragment.viewModel.saveMedia(fragment.items)
                AppHelpers.updateToolbarVisibility(
                    fragment.activity as HomeActivity,
                    select = true
                )
            }

            "preview" -> {
                // While the toolbar is open, a tap toggles that item's selection and redraws only
                // its row.
                if (HomeActivity.isToolbarOpen || fragment.items.isEmpty()) {
                    fragment.items[position].isSelected = !fragment.items[position].isSelected
                    fragment.adapter.notifyItemChanged(position)
                    fragment.viewModel.saveMedia(fragment.items)
                } else {
                    val context = fragment.context
                    if (context != null) {
                        val count = TinyDbProvider.createTinyDb(context).getDefaultInt("preview_inter_ad_count", 1)
                        // The ad is allowed once the stored count reaches the remote threshold.
                        // With a threshold of 3, stored counts of 3 or more pass; a missing stored
                        // count defaults to 1.
                        val allowAd = FirebaseRemoteConfig.getInstance().getDouble("preview_inter_ad_count").toInt() <= count
                        // Needs a loaded secondary interstitial; a null instance fails the == true
                        // check.
                        if (allowAd && !context.isPremium() && StatusSaver.interAdSecondary?.isLoaded() == true) {
                            // Shows the loading dialog, disables app-open ads and marks a pending
                            // load before starting VideosRefreshCoroutine on the main dispatcher.
                            fragment.toggleLoadingDialog(true)
                            context.setDisableAoa(true)
                            fragment.pendingLoad = true
                            context.setAppOpenAd(true)
                            fragment.lifecycleScope.launch(Dispatchers.Main) { VideosRefreshCoroutine(fragment) }
                            context.setAppOpenAd(true)
                        } else {
                            // Without an eligible ad, only FragmentActions.showLoading runs.
                            FragmentActions.showLoading(fragment)
                        }
                    }
                }
            }

            else -> {
                // Increments the preferences counter once per save action.
                fragment.prefsHelper.value.count = fragment.prefsHelper.value.count + 1
                val file = fragment.items[position]
                fragment.binding?.let { binding ->
                    val context = fragment.context
                    val sdk = Build.VERSION.SDK_INT
                    // Android 11 (API 30) and later save through saveStatusToDownloads, which
                    // needs a context. Older versions save through StatusFiles using the root
                    // view.
                    if (sdk >= Build.VERSION_CODES.R) {
                        if (context != null) {
                            context.saveStatusToDownloads(
                                file,
                                MediaSelectionCallback(fragment, file, 1),
                            )
                        }
                    } else {
                        StatusFiles.saveStatus(
                            binding.root,
                            file,
                            MediaSelectionCallback(fragment, file, 2),
                        )
                    }
                    // The snackbar, list reload, analytics event and DownloadAllCoroutine run
                    // right after the save call, without checking any result.
                    StatusFiles.showSnackbar(fragment.getString(R.string.file_saved_in_gallery), binding.root, false)
                    fragment.viewModel.loadImages(fragment.columnCount)
                    logEvent(fragment, "Video_Download", "Video_Download")
                    fragment.lifecycleScope.launch { DownloadAllCoroutine() }
                }

                // Runs even when the binding is null, so the parent StatusFragment still gets
                // showRateOrAd.
                val parent = fragment.parentFragment
                if (parent is StatusFragment) {
                    parent.showRateOrAd()
                }
            }
        }
    }

    override fun onRefresh() {
        HomeActivity.isToolbarOpen = false
        AppHelpers.updateToolbarVisibility(
            fragment.activity as HomeActivity,
            reel = true
        )
        // Any selected item means selection mode is active, so selection mode is exited before the
        // reload.
        val selectedItem = fragment.items.stream().filter { it.isSelected }.findFirst().orElse(null)
        if (selectedItem != null) {
            FragmentActions.exitSelectionMode(fragment)
        }
        fragment.viewModel.loadVideos(fragment.columnCount)
    }
}
