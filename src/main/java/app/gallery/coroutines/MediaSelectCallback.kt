/*
 * Receives the Boolean outcome of saving one business video, and for every caseId a true result
 * asks the view model to recover that media. Case 0 is the one SaveAllVideosTask uses, and it also
 * starts AllVideosDownloadTask on the main dispatcher so the save-all counter advances.
 */
package app.gallery.coroutines

import androidx.lifecycle.lifecycleScope
import com.syneza.statussaver.models.gallery.Media
import com.syneza.statussaver.ui.fragments.status.business.WbVideoFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MediaSelectCallback(fragment: WbVideoFragment, media: Media, caseId: Int) : (Any?) -> Unit {
    val caseId: Int = caseId
    val media: Media = media
    val fragment: WbVideoFragment = fragment

    override fun invoke(saved: Any?) {
        when (caseId) {
            0 -> {
                if (saved as Boolean) {
                    fragment.statusViewModel.recoverMedia(media)
                }
                // This runs even when the save reported false, so that item still counts toward
                // the selected total and the wrap-up can still fire.
                fragment.lifecycleScope.launch(Dispatchers.Main, block = AllVideosDownloadTask(fragment))
            }
            1 -> if (saved as Boolean) {
                fragment.statusViewModel.recoverMedia(media)
            }
            else -> if (saved as Boolean) {
                fragment.statusViewModel.recoverMedia(media)
            }
        }
    }
}
