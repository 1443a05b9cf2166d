/*
 * Each kind builds the instance for the step after it, so starting at kind 2 reaches the ad flow
 * only through the callbacks handed to RemoteConfigSetup and mobileAdsInitJob. Each launch creates
 * its own scope, so the jobs are not cancelled with the fragment.
 */
package app.launch

import app.ads.AdFlags
import app.remoteconfig.RemoteConfigSetup
import app.status.AdStateFlow
import app.analytics.logEvent
import com.welsavel.adsmanager.advanced.setDisableAoa
import com.syneza.statussaver.ui.fragments.auth.SplashFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Splash start-up steps: [kind] 2 hands step 1 to [RemoteConfigSetup], 1 starts the ad
 * initialisation job with step 0 as its callback, 0 launches the splash ad flow, and any
 * other value handles a dismissed splash interstitial.
 */
internal class SplashCallbacks(
    private val fragment: SplashFragment,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                try {
                    val ctx = fragment.mContext
                    if (ctx != null && fragment.isAdded) {
                        // splashAdCoroutine touches views, so it runs on the main dispatcher;
                        // nothing starts when the fragment is detached or has no context.
                        CoroutineScope(Dispatchers.Main).launch {
                            splashAdCoroutine(fragment, ctx)
                        }
                    }
                } catch (e: Exception) {}
            }

            1 -> {
                try {
                    val onInitialized = SplashCallbacks(fragment, 0)
                    try {
                        // Ad initialisation runs on the IO dispatcher, off the main thread.
                        CoroutineScope(Dispatchers.IO).launch {
                            mobileAdsInitJob(fragment, onInitialized)
                        }
                    } catch (e: IllegalStateException) {}
                } catch (e: Exception) {}
            }

            2 -> {
                RemoteConfigSetup.activate(SplashCallbacks(fragment, 1))
            }

            else -> {
                // The dismissal is logged, app-open ads re-enabled and dismissedFlow set only
                // while the fragment is attached with a context.
                if (fragment.isAdded) {
                    val ctx = fragment.mContext
                    if (ctx != null) {
                        logEvent("fo_splash_inter_dismissed", "fo_splash_inter_dismissed")
                        ctx.setDisableAoa(false)
                        AdStateFlow.dismissedFlow.value = true
                    }
                }
                // This flag is set even when the fragment is detached.
                AdFlags.debugEnabled = true
            }
        }
    }
}
