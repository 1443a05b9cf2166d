/*
 * Runs after a bulk image download on the business media screen: it confirms the save, clears
 * selection in both the shared config and the view model, hides progress, logs the event, lets the
 * home screen refresh, offers a rating or ad and reloads business media.
 */
package app.gallery.coroutines

import app.analytics.logEvent
import androidx.lifecycle.lifecycleScope
import app.bindings.RefreshListBinding
import app.config.AppConfig
import app.status.StatusFiles.showSnackbar
import com.syneza.statussaver.R
import com.syneza.statussaver.ui.activities.main.HomeActivity
import com.syneza.statussaver.ui.fragments.status.WBStatusFragment
import com.syneza.statussaver.ui.fragments.status.business.AllWBMediaFragment
import kotlinx.coroutines.launch

fun AllWBMediaFragment.imageDownloadDoneCoroutine(
    binding: RefreshListBinding) {
    showSnackbar(getString(R.string.file_saved_in_gallery), binding.root, false)
    AppConfig.clearSelection(this)
    toggleProgressDialog(false)
    viewModel.clearSelection()
    logEvent(this, "Image_All_Download", "Image_All_Download")
    // Each finished bulk download adds two to the helper's counter.
    helper.count = helper.count + 2
    HomeActivity.isRefreshEnabled = true
    (parentFragment as? WBStatusFragment)?.showRatingOrInterstitial()
    lifecycleScope.launch{ loadBusinessMediaCoroutine() }
}
