/*
 * Shows the loading state, waits 1.3 seconds, asks the activity to show the preview interstitial,
 * then after another 400 ms clears the resume flag and finishes.
 */
package app.preview

import com.syneza.statussaver.ui.activities.preview.StatusPreviewActivity
import kotlinx.coroutines.delay

suspend fun finishAfterDelay(activity: StatusPreviewActivity) {
    activity.setLoadingVisible(true)
    activity.showInterAdOnResume = true
    delay(1300)
    val shown = StatusPreviewActivity.showInterAd
    activity.showPreviewInterAd(false)
    delay(400)
    activity.showInterAdOnResume = false
    activity.finish()
}
