/*
 * Waits 1.3 s, then, if resumed with a load pending, opens the preview and clears the loading
 * state.
 */
package app.gallery.coroutines

import app.utils.openPreview
import com.syneza.statussaver.ui.fragments.status.wa.SavedFragment
import kotlinx.coroutines.delay

suspend fun SavedFragment.refreshDelayCoroutine() {
    delay(1300L)
    if (resumed && pendingLoad) {
        openPreview()
        delay(400L)
        toggleLoadingDialog(false)
        pendingLoad = false
    }
}
