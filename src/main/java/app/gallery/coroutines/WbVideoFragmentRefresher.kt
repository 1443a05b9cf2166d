/*
 * After a delay, if the fragment is visible and flagged, opens its status preview, waits, hides
 * the loading dialog and clears the flag.
 */
package app.gallery.coroutines

import app.support.AppUtils
import com.syneza.statussaver.ui.fragments.status.business.WbVideoFragment
import kotlinx.coroutines.delay

suspend fun refreshWbVideoFragment(fragment: WbVideoFragment) {
    delay(1300) // 1.3 sec

    if (fragment.visible && fragment.needsReload) {

        AppUtils.openStatusPreview(fragment)

        delay(400) // 400 ms

        fragment.toggleLoadingDialog(false)
        fragment.needsReload = false
    }
}
