/*
 * On a successful save result, hands the media to the business images fragment's view model, and a
 * false result is ignored.
 */
package app.gallery.coroutines

import com.syneza.statussaver.models.gallery.Media
import com.syneza.statussaver.ui.fragments.status.business.WBImagesFragment

class WbImageSaveCallback(
    private val fragment: WBImagesFragment,
    private val media: Media
) : (Boolean) -> Unit {

    override fun invoke(success: Boolean) {
        if (success) {
            fragment.viewModel.saveMedia(media)
        }
    }
}
