/*
 * Shows the loading state, waits 1.3 s, shows the preview interstitial, waits 0.4 s more, then
 * clears showInterAdOnResume and finishes the activity.
 */
package app.preview

import com.syneza.statussaver.ui.activities.preview.StatusPreviewActivity
import kotlinx.coroutines.delay

class ExitAfterDelayCoroutine(
    private val activity: StatusPreviewActivity
) {
    suspend fun run() {
        activity.setLoadingVisible(true)
        activity.showInterAdOnResume = true
        delay(1300L)
        activity.showPreviewInterAd(false)
        delay(400L)
        activity.showInterAdOnResume = false
        activity.finish()
    }
}
