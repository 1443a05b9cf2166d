/*
 * Handles the Boolean result of a save on the audio screen: for any caseId, true asks the view
 * model to recover the given media and false does nothing, while a non-Boolean value throws at the
 * cast.
 */
package app.gallery.coroutines

import com.syneza.statussaver.models.gallery.Media
import com.syneza.statussaver.ui.fragments.status.wa.AudioFragment

class AudioSelectCallback(fragment: AudioFragment, media: Media, caseId: Int) : (Any?) -> Unit {
    val caseId: Int = caseId
    val media: Media = media
    val fragment: AudioFragment = fragment

    override fun invoke(o: Any?) {
        when (caseId) {
            0 -> if (o as Boolean) {
                fragment.statusViewModel.recoverMedia(media)
            }
            else -> if (o as Boolean) {
                fragment.statusViewModel.recoverMedia(media)
            }
        }
    }
}
