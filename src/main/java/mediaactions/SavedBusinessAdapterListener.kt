/*
 * Handles item events and resets for the saved business status list. With kind 1, actionType is
 * the tapped item's index and the string payload picks the action: a long press starts selection
 * mode, and a preview tap either toggles selection or opens the preview, sometimes through an
 * ad-gated loading path. Other kinds forward actionType to the view model. scrollOffset is set
 * true on selection and false on reset.
 */
package mediaactions

import androidx.lifecycle.lifecycleScope
import app.callbacks.ActionCallback
import app.common.ActionListener
import app.utils.updateToolbarVisibility
import app.gallery.coroutines.openPreview
import com.welsavel.adsmanager.advanced.TinyDB
import com.welsavel.adsmanager.advanced.isPremium
import com.welsavel.adsmanager.advanced.setAppOpenAd
import com.welsavel.adsmanager.advanced.setDisableAoa
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.syneza.statussaver.app.StatusSaver
import com.syneza.statussaver.models.gallery.FilterModel
import com.syneza.statussaver.ui.activities.main.HomeActivity
import com.syneza.statussaver.ui.fragments.status.business.SavedBusinessStatusFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SavedBusinessAdapterListener(
    private val kind: Int,
    private val fragment: SavedBusinessStatusFragment,
) : ActionListener, ActionCallback {

    /**
     * Leaves selection mode: clears the flag, empties the adapter before a fresh scan refills it,
     * and shows the toolbar again.
     */
    override fun onReset() {
        fragment.scrollOffset = false
        fragment.adapter.submitList(null)
        fragment.viewModel.scanMedia()
        (fragment.activity as HomeActivity).updateToolbarVisibility(true)
    }

    override fun onItemAction(actionType: Int, payload: Any?) {
        when (kind) {
            1 -> {
                val action = payload as String
                // The tapped index is stored on the fragment and read back when selection is
                // toggled in the preview branch.
                fragment.retryCount = actionType
                when (action) {
                    "long_press" -> {
                        val items = fragment.items
                        // Every item shows checkboxes and only the pressed one starts selected;
                        // the whole list is then passed to saveMedia.
                        items.forEach { it.shouldShowCheckBoxes = true }
                        items[actionType].isSelected = true
                        fragment.adapter.notifyDataSetChanged()
                        fragment.scrollOffset = true
                        (fragment.activity as HomeActivity)
                            .updateToolbarVisibility(select = true)
                        fragment.viewModel.saveMedia(items)
                    }

                    "preview" -> {
                        val items = fragment.items
                        if (!items[actionType].shouldShowCheckBoxes) {
                            fragment.context?.let { ctx ->
                                val appPrefs = TinyDB.getInstance(ctx)
                                val count = appPrefs
                                    .getDefaultInt("preview_inter_ad_count", 1)
                                val remote = FirebaseRemoteConfig.getInstance()
                                    .getDouble("preview_inter_ad_count")
                                    .toInt()
                                // Example: stored count 1 with remote value 3 gives 3 <= 1, which
                                // is false, so the preview opens directly; premium users never
                                // take the ad path.
                                val shouldShowAd = remote <= count && !ctx.isPremium()
                                if (shouldShowAd) {
                                    val interAdModel = StatusSaver.interAdSecondary
                                    // Without a loaded ad the preview opens at once, and return
                                    // leaves onItemAction.
                                    if (interAdModel == null || !interAdModel.isLoaded()) {
                                        fragment.openPreview()
                                        return
                                    }
                                    fragment.toggleLoadingDialog(true)
                                    ctx.setDisableAoa(true)
                                    fragment.reloadPending = true
                                    ctx.setAppOpenAd(true)
                                    // The coroutine opens the preview, waits 400 ms and then hides
                                    // the loading dialog shown above.
                                    fragment.lifecycleScope.launch(Dispatchers.Main) {
                                        fragment.refreshSavedBusiness()
                                    }
                                    ctx.setAppOpenAd(true)
                                } else {
                                    fragment.openPreview()
                                }
                            }
                        } else {
                            // retryCount equals actionType here, so this flips the tapped item's
                            // selection.
                            items[fragment.retryCount].isSelected =
                                !items[fragment.retryCount].isSelected
                            fragment.adapter.notifyDataSetChanged()
                            fragment.scrollOffset = true
                            fragment.viewModel.saveMedia(items)
                        }
                    }
                }
            }

            else -> {
                // Any payload other than a FilterModel makes this cast throw.
                val body = payload as FilterModel
                // Filter events are ignored while selection mode is on.
                if (!fragment.scrollOffset) {
                    fragment.viewModel.doneLiveData.value = actionType
                }
            }
        }
    }
}
