/*
 * Handles swipe refresh and item actions for the saved-media screen. A swipe empties the adapter
 * and asks the view model to reload images. In mode 0, actions are gestures on saved items: a long
 * press starts selection, and a tap either opens a preview, possibly after a delayed interstitial
 * path, or toggles that item's selection. Any other mode posts the tapped index to the view model
 * unless a refresh on resume is pending.
 */
package app.gallery.coroutines

import android.util.Log
import androidx.lifecycle.lifecycleScope
import app.ads.TinyDbProvider
import app.callbacks.ActionCallback
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.utils.openPreview
import app.utils.updateToolbarVisibility
import com.welsavel.adsmanager.advanced.isPremium
import com.welsavel.adsmanager.advanced.setAppOpenAd
import com.welsavel.adsmanager.advanced.setDisableAoa
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.syneza.statussaver.app.StatusSaver
import com.syneza.statussaver.models.gallery.FilterModel
import com.syneza.statussaver.ui.activities.main.HomeActivity
import com.syneza.statussaver.ui.fragments.status.wa.SavedFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * mode is fixed at construction and sets how onItemAction reads its arguments: 0 expects a gesture
 * name String, any other value a FilterModel.
 */
class SavedFragmentCallback(
    private val fragment: SavedFragment,
    private val mode: Int
) : ActionCallback, SwipeRefreshLayout.OnRefreshListener{

    /**
     * Clears the refresh-on-resume flag, empties the list, reloads images for the current column
     * count and shows the toolbar.
     */
    override fun onRefresh() {
        fragment.refreshOnResume = false
        fragment.adapter.submitList(null)
        fragment.statusViewModel.loadImages(fragment.columnCount)
        (fragment.activity as HomeActivity).updateToolbarVisibility(true)
    }

    override fun onItemAction(number : Int, action : Any?) {
        run {
            when(mode) {
                0 -> {
                    // action must be a String here or the cast throws; gestures other than
                    // "long_press" and "preview" only record the index.
                    val mode = action as String
                    fragment.selectedFilter = number
                    if(mode == "long_press") {
                        // Every item shows its checkbox and the pressed one is marked selected, so
                        // number must be a valid index into savedFiles.
                        fragment.savedFiles.map { it.shouldShowCheckBoxes = true }
                        fragment.savedFiles[number].isSelected = true
                        fragment.adapter.notifyDataSetChanged()
                        fragment.refreshOnResume = true
                        (fragment.activity as HomeActivity).updateToolbarVisibility(
                            reel = false,
                            select = true
                        )
                        // The selection is handed to the view model after the adapter and toolbar
                        // already reflect it.
                        fragment.statusViewModel.saveMedia(fragment.savedFiles)
                    } else if (mode == "preview") {
                        // A tap outside selection mode opens a preview; inside it, the tap toggles
                        // that item's selection.
                        if (!fragment.savedFiles[number].shouldShowCheckBoxes) {
                            fragment.context?.let {
                                // The stored count defaults to 1 when unset. Example: remote value
                                // 1 with stored 1 passes this check; remote 3 with stored 1 fails,
                                // so the preview opens at once.
                                val defaultInt = TinyDbProvider.createTinyDb(it)
                                    .getDefaultInt("preview_inter_ad_count", 1)
                                // Show the preview interstitial first when it is ready and allowed
                                if (
                                    FirebaseRemoteConfig.getInstance()
                                        .getDouble("preview_inter_ad_count").toInt() <= defaultInt
                                    && !isPremium(it)
                                    && StatusSaver.interAdSecondary?.isLoaded() == true
                                ) {
                                    // The preview is not opened here; the loading dialog shows and
                                    // pendingLoad is set, and refreshDelayCoroutine opens it later
                                    // only if the fragment is resumed then.
                                    fragment.toggleLoadingDialog(true)
                                    it.setDisableAoa(true)
                                    fragment.pendingLoad = true
                                    it.setAppOpenAd(true)
                                    // Launched on the fragment's lifecycle scope, so the delayed
                                    // preview is cancelled when that scope ends.
                                    fragment.lifecycleScope.launch(Dispatchers.Main) {
                                        fragment.refreshDelayCoroutine()
                                    }
                                    it.setAppOpenAd(true)
                                } else {
                                    fragment.openPreview()
                                }
                            }
                        } else {
                            Log.d("fshfsf97sfjksjf", "here is called backInterAD")

                            fragment.context?.let {
                                // The view model loads the primary interstitial when a non-premium
                                // user has none, or when an existing one reports not loaded.
                                if (
                                    (!isPremium(it) && StatusSaver.interAdPrimary == null)
                                    || (StatusSaver.interAdPrimary?.isLoaded() == false)
                                ) {
                                    Log.d("fshfsf97sfjksjf", "here is called backInterAD load called")
                                    fragment.statusViewModel.loadInterAd(it)
                                }
                            }
                            // selectedFilter was just set to number, so this flips the tapped
                            // item's selection.
                            fragment.savedFiles[fragment.selectedFilter].isSelected =
                                !fragment.savedFiles[fragment.selectedFilter].isSelected
                            fragment.adapter.notifyDataSetChanged()
                            fragment.refreshOnResume = true
                            fragment.statusViewModel.saveMedia(fragment.savedFiles)
                        }
                    }
                }

                else -> {
                    // action must be a FilterModel in this mode; the index is posted only when no
                    // refresh on resume is pending.
                    val filterModel = action as FilterModel
                    if (!fragment.refreshOnResume)
                        fragment.statusViewModel.doneLiveData.postValue(number)
                }
            }
        }

        return
    }
}
