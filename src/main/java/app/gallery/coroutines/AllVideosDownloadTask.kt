/*
 * Counts finished video saves on the business video screen in fragment.scrollOffset. Once that
 * count reaches the number of selected items, it runs the wrap-up: a snackbar, the hidden progress
 * dialog, a cleared selection, a fresh media scan, the counter reset, the logged event, the stored
 * count raised by two and the parent's rating or interstitial prompt. MediaSelectCallback launches
 * it on the main dispatcher after each save in SaveAllVideosTask's older-SDK path.
 */
package app.gallery.coroutines

import androidx.lifecycle.lifecycleScope
import app.bindings.RefreshListBinding
import app.status.StatusFiles
import app.support.AppUtils
import app.analytics.logEvent
import com.syneza.statussaver.ui.fragments.status.WBStatusFragment
import com.syneza.statussaver.ui.fragments.status.business.WbVideoFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AllVideosDownloadTask(fragment: WbVideoFragment) : suspend (CoroutineScope) -> Unit {
    val fragment: WbVideoFragment = fragment

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // Counts finished saves; the wrap-up runs once every selected item is saved
        val savedCount = fragment.scrollOffset + 1
        fragment.scrollOffset = savedCount
        val selectedCount = fragment.items.count { it.isSelected }
        // Example with two selected: the first call makes the count 1 and skips, and the second
        // makes it 2 and runs the wrap-up.
        if (savedCount >= selectedCount) {
            val binding: RefreshListBinding? = fragment.binding
            if (binding != null) {
                val root = binding.root
                if (root != null) {
                    val string = fragment.getString(2132017498)
                    StatusFiles.showSnackbar(string, root, false)
                }
            }
            fragment.toggleProgressDialog(false)
            AppUtils.clearMediaSelection(fragment)
            fragment.statusViewModel.scanMedia()
            // Zeroed so a later pass starts a fresh count.
            fragment.scrollOffset = 0
            logEvent(fragment, "Video_All_Download", "Video_All_Download")
            fragment.preferences.count = fragment.preferences.count + 2
            val parentFragment = fragment.getParentFragment()
            if (parentFragment is WBStatusFragment) {
                parentFragment.showRatingOrInterstitial()
            }
        }
        // This sits outside the if, so the business reload event is emitted after every counted
        // save, not only the last one.
        fragment.lifecycleScope.launch { businessAllLoadCoroutine() }
    }
}
