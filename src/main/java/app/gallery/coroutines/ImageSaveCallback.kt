/*
 * Save-result callback: on success it asks the images fragment's view model to save the given
 * media, and a failure does nothing.
 */
package app.gallery.coroutines

import com.syneza.statussaver.models.gallery.Media
import com.syneza.statussaver.ui.fragments.status.wa.ImagesFragment

class ImageSaveCallback(
    private val fragment: ImagesFragment,
    private val media: Media
) : (Boolean) -> Unit {

    override fun invoke(success: Boolean) {
        if (success) {
            fragment.statusViewModel.saveMedia(media)
        }
    }
}
