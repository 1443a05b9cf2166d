package app.launch

import app.utils.showNativeOrBannerAd
import com.syneza.statussaver.ui.fragments.auth.SplashFragment
import kotlinx.coroutines.delay

// Shows the splash ad, then leaves the splash screen one second later.
internal suspend fun splashTimedCoroutine(fragment: SplashFragment) {
    delay(200L)
    fragment.showNativeOrBannerAd(fragment.isFirstOpen)
    // Navigation comes about 1.2 s after start. The countdown is cancelled first.
    delay(1000L)
    fragment.countDownTimer.cancel()
    fragment.navigateToNextScreen()
}
