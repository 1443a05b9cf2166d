/*
 * Zero-argument callback that updates a StatusFragment's native ad state, with kind choosing the
 * effect. StatusFragmentLambda hands kinds 1 and 2 to the native ad loader.
 */
package app.media.ui

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.syneza.statussaver.ui.fragments.status.wa.StatusFragment

class StatusFragmentAdAction(
        private val fragment: StatusFragment,
        private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> fragment.nativeAdDone = true
            1 -> fragment.canLoadNativeAd = true
            else -> {
                // Interval comes from remote config in seconds
                val interval = FirebaseRemoteConfig.getInstance().getLong("home_native_interval_key")
                fragment.nativeAdDone = true
                // Seconds become milliseconds, so an interval of 30 reposts pageRunnable after
                // 30000 ms.
                fragment.handler.postDelayed(fragment.pageRunnable, interval * 1000)
            }
        }
    }
}
