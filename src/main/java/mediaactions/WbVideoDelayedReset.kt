/*
 * Opens the status preview, then after 400 ms hides the fragment's loading dialog, suspending the
 * caller meanwhile.
 */
package mediaactions

import com.syneza.statussaver.ui.fragments.status.business.WbVideoFragment
import kotlinx.coroutines.delay
import app.support.AppUtils

class WbVideoDelayedReset(private val fragment: WbVideoFragment) {
    suspend operator fun invoke() {
        AppUtils.openStatusPreview(fragment)
        delay(400)
        fragment.toggleLoadingDialog(false)
    }
}
