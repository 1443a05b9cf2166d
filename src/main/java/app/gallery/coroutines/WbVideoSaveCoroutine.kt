/*
 * Wraps up a finished video save batch on a WbVideoFragment. It shows a snackbar when the binding
 * exists, clears the selection, hides progress, reloads the view model and logs an event. It then
 * adds 2 to the stored counter, sets HomeActivity.isRefreshEnabled, may prompt for a rating and
 * emits the "bAll" event.
 */
package app.gallery.coroutines

import com.syneza.statussaver.R
import com.syneza.statussaver.ui.activities.main.HomeActivity
import com.syneza.statussaver.ui.fragments.status.WBStatusFragment
import com.syneza.statussaver.ui.fragments.status.business.WbVideoFragment
import app.analytics.logEvent
import app.status.StatusFiles
import app.support.AppUtils
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

fun WbVideoSaveCoroutine(fragment: WbVideoFragment) {
    fragment.binding?.root?.let { rootView ->
        val message = fragment.getString(R.string.file_saved_in_gallery)
        StatusFiles.showSnackbar(message, rootView, false)
    }
    AppUtils.clearMediaSelection(fragment)
    fragment.toggleProgressDialog(false)

    fragment.statusViewModel.reload()

    logEvent(
        fragment,
        "Video_All_Download",
        "Video_All_Download"
    )

    val freeDownloads = fragment.preferences.count + 2
    fragment.preferences.count = freeDownloads

    HomeActivity.isRefreshEnabled = true

    (fragment.parentFragment as? WBStatusFragment)?.showRatingOrInterstitial()
    // The emit runs in the fragment's lifecycleScope, so it is cancelled if the fragment is
    // destroyed first.
    fragment.lifecycleScope.launch {
        WbAllDownloadCoroutine()
    }
}
