package app.launch

import androidx.lifecycle.lifecycleScope
import app.home.InitCompleteListener
import com.google.android.gms.ads.MobileAds
import com.syneza.statussaver.ui.fragments.auth.SplashFragment
import com.welsavel.adsmanager.advanced.isPremium
import kotlinx.coroutines.launch

// The suspend bodies SplashAdCoroutine and SplashCallbacks call; AdsCheckJob, AdsRouteJob and
// MobileAdsInitJob hold the same steps as compiled coroutine classes.

/** Non-premium users get the splash native or banner ad 200 ms later; the job is launched, not awaited. */
internal suspend fun adsCheckJob(fragment: SplashFragment) {
    try {
        val context = fragment.attachedContext
        if (context != null && !isPremium(context)) {
            fragment.lifecycleScope.launch { splashDelayCoroutine(fragment) }
        }
    } catch (e: Exception) {
    }
}

/** A missing context counts as premium: leave after 1 s; otherwise show the ad and leave after 1.2 s. */
internal suspend fun adsRouteJob(fragment: SplashFragment) {
    try {
        val context = fragment.attachedContext
        if (context == null || isPremium(context)) {
            fragment.lifecycleScope.launch { splashFallbackCoroutine(fragment) }
        } else {
            fragment.lifecycleScope.launch { splashTimedCoroutine(fragment) }
        }
    } catch (e: Exception) {
    }
}

/** Starts the Mobile Ads SDK; onInitialized runs when it reports, whatever the adapters' state. */
internal suspend fun mobileAdsInitJob(fragment: SplashFragment, onInitialized: () -> Unit) {
    try {
        val context = fragment.attachedContext
        if (context != null) {
            MobileAds.initialize(context, InitCompleteListener(onInitialized, 1))
        }
    } catch (e: IllegalStateException) {
    }
}
