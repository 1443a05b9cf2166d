/*
 * Opens the all-media preview, then hides the loading dialog 400 ms later. It must be called from
 * a coroutine.
 */
package app.media.ui

import app.utils2.ViewUtils
import com.syneza.statussaver.ui.fragments.status.wa.AllWhatsAppMediaFragment
import kotlinx.coroutines.delay

class DelayedHideCoroutine(private val fragment: AllWhatsAppMediaFragment) {
    suspend fun run() {
        ViewUtils.openPreview(fragment)
        delay(400L)
        fragment.toggleLoadingDialog(false)
    }
}
