/*
 * Handles the splash app-open ad load result for SplashFragment. On failure it stops the countdown
 * and moves to the next screen, and on success it shows the ad.
 */
package app.launch

import app.home.AdCallback
import com.welsavel.adsmanager.advanced.setAppOpenAd
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.syneza.statussaver.ui.activities.startup.StartupActivity
import com.syneza.statussaver.ui.fragments.auth.SplashFragment

class SplashAdLoadCallback(
    private val fragment: SplashFragment
) : AppOpenAd.AppOpenAdLoadCallback() {

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        // Both callbacks return early once the fragment is detached.
        if (!fragment.isAdded) return
        val ctx = fragment.attachedContext ?: return
        fragment.countDownTimer.cancel()
        setAppOpenAd(ctx, false)
        fragment.navigateToNextScreen()
    }

    override fun onAdLoaded(ad: AppOpenAd) {
        if (!fragment.isAdded) return
        fragment.appOpenAd = ad
        fragment.countDownTimer.cancel()
        // The ad is stored and the timer cancelled before this context check. The context must be
        // a StartupActivity to show the ad.
        val ctx = fragment.attachedContext ?: return
        fragment.appOpenAd?.fullScreenContentCallback = AdCallback(fragment, 2)
        fragment.appOpenAd?.show(ctx as StartupActivity)
    }
}
