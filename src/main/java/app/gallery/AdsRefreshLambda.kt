/*
 * When invoked, calls setAppOpenAd and setDisableAoa with false for the stored context; both
 * branches of refreshId make the same two calls.
 */
package app.gallery

import android.content.Context
import com.welsavel.adsmanager.advanced.setAppOpenAd
import com.welsavel.adsmanager.advanced.setDisableAoa

private class AdsRefreshLambda(private val context: Context, private val refreshId: Int) : () -> Unit {

    override fun invoke() {
        when(refreshId) {
            0 -> {
                setAppOpenAd(context, false)
                setDisableAoa(context, false)
            }
            else -> {
                setAppOpenAd(context, false)
                setDisableAoa(context, false)
            }
        }
    }
}
