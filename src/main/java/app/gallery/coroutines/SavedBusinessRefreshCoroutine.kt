/*
 * Waits 1.3 s, then, only if the saved business fragment is resumed and a reload is pending, opens
 * the preview, waits 0.4 s more, hides the loading dialog and clears the reload flag.
 */
package app.gallery.coroutines

import com.syneza.statussaver.ui.fragments.status.business.SavedBusinessStatusFragment
import kotlinx.coroutines.delay

suspend fun refreshSavedBusinessCoroutine(fragment: SavedBusinessStatusFragment) {
    delay(1300)
    var shouldCoroutineContinue = fragment.resumed

    if (shouldCoroutineContinue) {
        shouldCoroutineContinue = (shouldCoroutineContinue &&
                fragment.reloadPending)
    }

    if (shouldCoroutineContinue) {
        fragment.openPreview()
    } else return

    delay(400)

    if (shouldCoroutineContinue) {
        fragment.toggleLoadingDialog(false)
    } else return

    if (shouldCoroutineContinue) {
        fragment.reloadPending = false
    } else return
}
