package app.launch

import com.syneza.statussaver.ui.fragments.auth.SplashFragment
import kotlinx.coroutines.delay

// Leaves the splash screen after one second without showing an ad.
internal suspend fun splashFallbackCoroutine(fragment: SplashFragment) {
    // Navigation comes one second after start. The countdown is cancelled first.
    delay(1000L)
    fragment.countDownTimer.cancel()
    fragment.navigateToNextScreen()
}
