/*
 * Handles the Boolean result of saving one business-status media item and closes out the whole
 * batch once enough results have arrived. Each call marks the item through the view model when the
 * result is true. Then, on the main thread, it bumps the fragment's retryCount, which every
 * callback of the batch shares, and compares it with the number of selected items. When that
 * number is reached, it shows the saved snackbar, clears the selection, hides the progress dialog,
 * resets the counter and view model, logs the event, adds 2 to the helper count and emits the
 * "bAll" media event.
 */
package app.gallery.coroutines

import android.util.Log
import androidx.lifecycle.lifecycleScope
import app.bindings.RefreshListBinding
import common.AppHelpers
import app.status.MediaFlows
import app.status.StatusFiles
import app.analytics.logEvent
import com.syneza.statussaver.R
import com.syneza.statussaver.models.gallery.Media
import com.syneza.statussaver.ui.fragments.status.WBStatusFragment
import com.syneza.statussaver.ui.fragments.status.business.WBImagesFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BusinessMediaPermissionCallback(
    private val fragment: WBImagesFragment,
    private val media: Media,
    private val binding: RefreshListBinding,
    private val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(result: Any?) {
        if (kind == 0) {
            // A result that is not a Boolean makes this cast throw before anything is counted.
            val granted = result as Boolean
            if (granted) {
                fragment.viewModel.setSelected(media)
            }
            fragment.lifecycleScope.launch(Dispatchers.Main) {
                // The counter goes up whether or not the save succeeded, so a failed item still
                // moves the batch toward completion.
                fragment.retryCount++
                val selectedCount = fragment.items.count { it.isSelected }
                Log.e(
                    "saveMediaFile",
                    "called ${granted} downloadImagesCount${fragment.retryCount} ${selectedCount}"
                )
                // The range test needs at least one selected item. With 3 selected, the third
                // callback makes retryCount 3, and 3 in 1..3 finishes the batch. With none
                // selected, it never finishes.
                val selected = fragment.items.count { it.isSelected }
                // Finish the batch once every selected item has been handled
                if (selected in 1..fragment.retryCount) {
                    StatusFiles.showSnackbar(
                        fragment.getString(R.string.file_saved_in_gallery),
                        binding.root,
                        false
                    )
                    AppHelpers.clearSelection(fragment)
                    fragment.retryCount = 0
                    fragment.toggleProgressDialog(false)
                    fragment.viewModel.reset()
                    logEvent(fragment, "Image_All_Download", "Image_All_Download")
                    fragment.helper.count.plus(2).let { fragment.helper.count = it }
                    (fragment.parentFragment as? WBStatusFragment)?.showRatingOrInterstitial()
                    fragment.lifecycleScope.launch {
                        MediaFlows.emitMediaEvent("bAll")
                    }
                }
            }
        } else {
            val granted = result as Boolean
            if (granted) {
                fragment.viewModel.setSelected(media)
            }
            fragment.lifecycleScope.launch(Dispatchers.Main) {
                fragment.retryCount++
                if (fragment.retryCount >= fragment.items.count { it.isSelected }) {
                    binding?.root?.let { root ->
                        StatusFiles.showSnackbar(
                            fragment.getString(R.string.file_saved_in_gallery),
                            root,
                            false
                        )
                    }
                    fragment.toggleProgressDialog(false)
                    AppHelpers.clearSelection(fragment)
                    fragment.viewModel.reset()
                    fragment.retryCount = 0
                    logEvent(fragment, "Image_All_Download", "Image_All_Download")
                    fragment.helper.count.plus(2).let { fragment.helper.count = it }
                    (fragment.parentFragment as? WBStatusFragment)?.showRatingOrInterstitial()
                    fragment.lifecycleScope.launch {
                        MediaFlows.emitMediaEvent("bAll")
                    }
                }
            }
        }
    }
}
