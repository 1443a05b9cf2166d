/*
 * Runs after a bulk video download: shows a saved snackbar when the binding exists, resets
 * selection, hides progress, reloads videos, logs the event, re-enables home refresh, emits the
 * all-media event and offers a rating or ad.
 */
package app.gallery.coroutines

import app.analytics.logEvent
import androidx.lifecycle.lifecycleScope
import app.fragments.FragmentActions
import app.status.StatusFiles.showSnackbar
import com.syneza.statussaver.R
import com.syneza.statussaver.ui.activities.main.HomeActivity
import com.syneza.statussaver.ui.fragments.status.wa.StatusFragment
import com.syneza.statussaver.ui.fragments.status.wa.VideosFragment
import kotlinx.coroutines.launch

fun VideosFragment.videoDownloadDoneCoroutine() {
    binding?.root?.let {
        showSnackbar(getString(R.string.file_saved_in_gallery), it, false)
    }
    FragmentActions.resetSelection(this)
    toggleProgressDialog(false)
    viewModel.loadVideos(columnCount)
    logEvent(this, "Video_All_Download", "Video_All_Download")
    // Each finished bulk download adds two to the stored counter.
    prefsHelper.value.count = prefsHelper.value.count + 2
    HomeActivity.isRefreshEnabled = true
    lifecycleScope.launch{
        loadAllCoroutine()
    }
    (parentFragment as? StatusFragment)?.showRateOrAd()
}
