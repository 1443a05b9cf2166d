/*
 * Finishes an image save-all with no counting: snackbar, leaving selection mode, hiding progress,
 * restoring the view model position to the fragment's page, logging, adding 2 to the item loader
 * count, re-enabling HomeActivity refresh and calling showRateOrAd on a StatusFragment parent.
 */
package app.gallery.coroutines

import androidx.lifecycle.lifecycleScope
import app.bindings.RefreshListBinding
import app.status.MediaFlows
import app.status.StatusFiles
import app.utils.AppHelpers
import app.analytics.logEvent
import com.syneza.statussaver.R
import com.syneza.statussaver.ui.activities.main.HomeActivity
import com.syneza.statussaver.ui.fragments.status.wa.ImagesFragment
import com.syneza.statussaver.ui.fragments.status.wa.StatusFragment
import kotlinx.coroutines.launch

class ImagesSaveAllCoroutine(
    private val binding: RefreshListBinding,
    private val fragment: ImagesFragment
) {
    fun invokeSuspend() {
        StatusFiles.showSnackbar(
            fragment.getString(R.string.file_saved_in_gallery),
            binding.root, false
        )
        AppHelpers.clearSelectionMode(fragment)
        fragment.toggleProgressDialog(false)
        fragment.statusViewModel.setPosition(fragment.pageNumber)
        logEvent(
            fragment,
            "Image_All_Download",
            "Image_All_Download"
        )
        fragment.itemLoader.count.plus(2).let { fragment.itemLoader.count = it }
        HomeActivity.isRefreshEnabled = true
        (fragment.parentFragment as? StatusFragment)?.showRateOrAd()
        // The event is emitted in its own coroutine on the fragment's lifecycle scope, so this
        // method returns without waiting for it.
        fragment.lifecycleScope.launch {
            MediaFlows.emitMediaEvent("all")
        }
    }

}
