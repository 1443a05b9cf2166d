/*
 * Waits 1.3 seconds and, only if the fragment is resumed and still flagged for reload, opens the
 * preview, waits 0.4 seconds more, hides the loading dialog and clears the flag.
 */
package app.gallery.coroutines

import app.utils2.ViewUtils
import com.syneza.statussaver.ui.fragments.status.wa.AllWhatsAppMediaFragment
import kotlinx.coroutines.delay

suspend fun delayedRefreshTask(fragment: AllWhatsAppMediaFragment) {
    delay(1300L)
    if (fragment.resumed and fragment.needsReload) {
        ViewUtils.openPreview(fragment)
        delay(400L)
        fragment.toggleLoadingDialog(false)
        fragment.needsReload = false
    }
}
