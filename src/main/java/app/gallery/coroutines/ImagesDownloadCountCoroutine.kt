/*
 * Counts one finished image save and wraps up the ImagesFragment batch once the count reaches the
 * number of selected items. The fragment's scrollPosition field serves as the shared counter. It
 * is reset to 0 afterwards, so each batch starts counting from 0.
 */
package app.gallery.coroutines

import androidx.lifecycle.lifecycleScope
import app.bindings.RefreshListBinding
import app.status.MediaFlows
import app.status.StatusFiles
import app.utils.AppHelpers
import app.analytics.logEvent
import com.syneza.statussaver.R
import com.syneza.statussaver.ui.fragments.status.wa.ImagesFragment
import com.syneza.statussaver.ui.fragments.status.wa.StatusFragment
import kotlinx.coroutines.launch

class ImagesDownloadCountCoroutine(
    private val binding: RefreshListBinding?,
    private val fragment:    ImagesFragment
) {
    fun invokeSuspend() {
        // With 2 selected, the first call leaves scrollPosition at 1 and does nothing, and the
        // second makes it 2 and finishes. With none selected, the first call finishes.
        fragment.scrollPosition++
        // Finish the batch once every selected item has been handled
        if (fragment.scrollPosition >= fragment.items.count { it.isSelected }) {
            // A null binding skips only the snackbar; the rest of the cleanup still runs.
            binding?.root?.let {
                StatusFiles.showSnackbar(
                    fragment.getString(R.string.file_saved_in_gallery),
                    it, false
                )
            }
            fragment.toggleProgressDialog(false)
            AppHelpers.clearSelectionMode(fragment)
            fragment.statusViewModel.setPosition(fragment.pageNumber)
            fragment.scrollPosition = 0
            logEvent(
                fragment,
                "Image_All_Download",
                "Image_All_Download"
            )
            fragment.itemLoader.count.plus(2).let { fragment.itemLoader.count = it }
            (fragment.parentFragment as? StatusFragment)?.showRateOrAd()
            fragment.lifecycleScope.launch {
                MediaFlows.emitMediaEvent("all")
            }
        }

    }


}
