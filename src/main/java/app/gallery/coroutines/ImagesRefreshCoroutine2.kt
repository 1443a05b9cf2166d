/*
 * Waits 1.3 s, then, only if the images fragment is resumed and still has a pending load, opens
 * the status preview, waits 0.4 s more, hides the loading dialog and clears the pending flag.
 */
package app.gallery.coroutines

import app.utils.openStatusPreview
import com.syneza.statussaver.ui.fragments.status.wa.ImagesFragment
import kotlinx.coroutines.delay

suspend fun refreshImagesCoroutine(fragment: ImagesFragment) {
    delay(1300)
    var shouldCoroutineContinue = fragment.resumed

    if (shouldCoroutineContinue) {
        shouldCoroutineContinue = (shouldCoroutineContinue &&
                fragment.pendingLoad)
    }

    if (shouldCoroutineContinue) {
        fragment.openStatusPreview()
    } else return

    delay(400)

    if (shouldCoroutineContinue) {
        fragment.toggleLoadingDialog(false)
    } else return

    if (shouldCoroutineContinue) {
        fragment.pendingLoad = false
    } else return
}
