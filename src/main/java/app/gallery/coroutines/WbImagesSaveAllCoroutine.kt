/*
 * Counts one finished save for an AllWBMediaFragment. Once the count reaches the number of
 * selected items, it wraps up the batch. The wrap-up shows a snackbar, hides progress, clears the
 * selection, reloads the view model, resets the counter and logs an event. It then raises the
 * stored counter by 2, may prompt for a rating or an interstitial, and launches a reload
 * coroutine.
 */
package app.gallery.coroutines

import com.syneza.statussaver.R
import com.syneza.statussaver.ui.fragments.status.WBStatusFragment
import com.syneza.statussaver.ui.fragments.status.business.AllWBMediaFragment
import app.analytics.logEvent
import app.bindings.RefreshListBinding
import app.status.StatusFiles
import app.config.AppConfig
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

fun WbImagesSaveAllCoroutine(
    rootView: RefreshListBinding?,
    allWbFragment: AllWBMediaFragment
) {
    // For example, with 4 selected items the fourth call reaches 4 >= 4 and runs the wrap-up,
    // after which the counter returns to 0.
    allWbFragment.retryCount += 1
    // Finish up once every selected item has been saved
    if (allWbFragment.retryCount >= allWbFragment.items.count { it.isSelected }) {
        rootView?.root?.let { view ->
            val message = allWbFragment.getString(R.string.file_saved_in_gallery)
            StatusFiles.showSnackbar(message, view, false)
        }

        allWbFragment.toggleProgressDialog(false)
        AppConfig.clearSelection(allWbFragment)

        allWbFragment.viewModel.reload()
        allWbFragment.retryCount = 0

        logEvent(allWbFragment, "Image_All_Download", "Image_All_Download")
        val freeDownloads = allWbFragment.preferences.getCount().plus(2)
        allWbFragment.preferences.setCount(freeDownloads)

        (allWbFragment.parentFragment as? WBStatusFragment)?.showRatingOrInterstitial()

        allWbFragment.lifecycleScope.launch {
            reloadBusinessMediaCoroutine()
        }
    }
}
