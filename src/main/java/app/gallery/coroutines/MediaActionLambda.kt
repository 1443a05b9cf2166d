/*
 * Callback that, on a true result, asks the fragment's view model to recover the media it was
 * built with.
 */
package app.gallery.coroutines

import com.syneza.statussaver.models.gallery.Media
import com.syneza.statussaver.ui.fragments.status.business.AllWBMediaFragment

class MediaActionLambda(
    private val fragment: AllWBMediaFragment,
    private val media: Media,
    private val mode: Int
): (Any?)->Unit {
    override fun invoke(result: Any?) {
        when(mode) {
            0 -> {
                // result must be a Boolean; null or any other type throws on this cast.
                if (result as Boolean)
                    fragment.viewModel.recoverMedia(media)
            }
            else -> {
                if (result as Boolean)
                    fragment.viewModel.recoverMedia(media)
            }
        }
    }
}
