package app.launch

import app.utils.showNativeOrBannerAd
import com.syneza.statussaver.ui.fragments.auth.SplashFragment
import kotlinx.coroutines.delay

// Waits briefly, then shows the splash native or banner ad.
internal suspend fun splashDelayCoroutine(fragment: SplashFragment) {
    // A 200 ms pause comes before the ad request. isFirstOpen selects which ad is shown.
    delay(200L)
    fragment.showNativeOrBannerAd(fragment.isFirstOpen)
}
