/*
 * Reacts to the splash interstitial load result passed in as Any: a failure only stops the
 * countdown, while a loaded ad is stored in AdStateFlow before moving on.
 */
package app.launch

import app.status.AdStateFlow
import com.google.android.gms.ads.LoadAdError
import app.utils.isInternetConnected
import app.analytics.logEvent
import com.welsavel.adsmanager.advanced.InterAdPair
import com.welsavel.adsmanager.advanced.setDisableAoa
import com.syneza.statussaver.ui.fragments.auth.SplashFragment

/**
 * Splash interstitial callbacks: [kind] 0 handles a failed load, anything else a loaded ad.
 */
internal class SplashInterListener(
    private val fragment: SplashFragment,
    private val kind: Int,
) : (Any) -> Unit {
    override fun invoke(obj: Any) {
        when (kind) {
            0 -> {
                // The cast only checks the type; a different object throws ClassCastException.
                obj as LoadAdError
                fragment.countDownTimer.cancel()
            }

            else -> {
                obj as InterAdPair
                if (fragment.isAdded) {
                    // With no context the loaded ad is neither logged nor stored.
                    val ctx = fragment.mContext ?: return
                    logEvent("fo_splash_inter_loaded", "fo_splash_inter_loaded")
                    AdStateFlow.splashInterAd = obj
                    fragment.countDownTimer.cancel()
                    // Offline, the ad stays stored and the countdown stopped, but no navigation
                    // happens here.
                    if (ctx.isInternetConnected()) {
                        ctx.setDisableAoa(false)
                        fragment.navigateToNextScreen()
                    }
                }
            }
        }
    }
}
