/*
 * Runs the end-of-pass steps once after selected images on the all-media screen are saved, with no
 * counting of saves. It shows a snackbar on the binding's root, clears the selection, hides the
 * progress dialog and reloads images. It then logs the event, adds two to the stored count and
 * sets HomeActivity.isRefreshEnabled. Finally it launches ImagesThenVideosCoroutine on the
 * fragment's lifecycle scope and lets a StatusFragment parent show its rating or ad prompt.
 */
package app.gallery.coroutines

import androidx.lifecycle.lifecycleScope
import app.bindings.RefreshListBinding
import app.status.StatusFiles
import app.utils2.ViewUtils
import app.analytics.logEvent
import com.syneza.statussaver.ui.activities.main.HomeActivity
import com.syneza.statussaver.ui.fragments.status.wa.AllWhatsAppMediaFragment
import com.syneza.statussaver.ui.fragments.status.wa.StatusFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SaveAllImagesCompletion(binding: RefreshListBinding?, fragment: AllWhatsAppMediaFragment) : suspend (CoroutineScope) -> Unit {
    val binding: RefreshListBinding? = binding
    val fragment: AllWhatsAppMediaFragment = fragment

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // binding must be non-null here, because a null binding throws before any later step runs.
        val root = binding!!.root
        val string = fragment.getString(2132017498)
        StatusFiles.showSnackbar(string, root, false)
        ViewUtils.clearSelection(fragment)
        fragment.toggleProgressDialog(false)
        fragment.statusViewModel.loadImages(fragment.spanCount)
        logEvent(fragment, "Image_All_Download", "Image_All_Download")
        fragment.preferences.writeCount(fragment.preferences.readCount() + 2)
        HomeActivity.isRefreshEnabled = true
        // This is launched rather than awaited, so the parent prompt below runs without waiting
        // for it.
        fragment.lifecycleScope.launch { ImagesThenVideosCoroutine() }
        val parentFragment = fragment.getParentFragment()
        if (parentFragment is StatusFragment) {
            parentFragment.showRateOrAd()
        }
    }
}
