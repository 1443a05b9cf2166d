/*
 * Each call counts one finished image save in a save-all pass on the all-media screen, keeping the
 * running count in fragment.lastPosition. It compares that count with the number of items still
 * marked selected. Once the count reaches that number, it shows a snackbar, hides the progress
 * dialog, clears the selection, reloads images and resets the counter. It also logs the event,
 * adds two to the stored count, lets a StatusFragment parent show its prompt and launches the
 * images and video reload events.
 */
package app.gallery.coroutines

import androidx.lifecycle.lifecycleScope
import app.bindings.RefreshListBinding
import app.status.StatusFiles
import app.utils2.ViewUtils
import app.analytics.logEvent
import com.syneza.statussaver.ui.fragments.status.wa.AllWhatsAppMediaFragment
import com.syneza.statussaver.ui.fragments.status.wa.StatusFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AllImagesDownloadTask(fragment: AllWhatsAppMediaFragment, binding: RefreshListBinding?) : suspend (CoroutineScope) -> Unit {
    val binding: RefreshListBinding? = binding
    val fragment: AllWhatsAppMediaFragment = fragment

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // Counts finished saves; the wrap-up runs once every selected item is saved
        val savedCount = fragment.lastPosition + 1
        fragment.lastPosition = savedCount
        val selectedCount = fragment.items.count { it.isSelected }
        // Example with three selected: the count goes to 1, then 2, then 3, and only the third
        // call runs the wrap-up. With nothing selected, the first call already passes, because 1
        // >= 0.
        if (savedCount >= selectedCount) {
            if (binding != null) {
                val root = binding.root
                if (root != null) {
                    val string = fragment.getString(2132017498)
                    StatusFiles.showSnackbar(string, root, false)
                }
            }
            fragment.toggleProgressDialog(false)
            ViewUtils.clearSelection(fragment)
            fragment.statusViewModel.loadImages(fragment.spanCount)
            // Reset so the next save-all pass counts from zero again.
            fragment.lastPosition = 0
            logEvent(fragment, "Image_All_Download", "Image_All_Download")
            fragment.preferences.writeCount(fragment.preferences.readCount() + 2)
            val parentFragment = fragment.getParentFragment()
            if (parentFragment is StatusFragment) {
                parentFragment.showRateOrAd()
            }
            // This runs on the fragment's lifecycle scope, so it is cancelled if the fragment is
            // destroyed first.
            fragment.lifecycleScope.launch { reloadMediaCoroutine() }
        }
    }
}
