/*
 * Chooses the splash ad path: after starting the countdown, a remote flag either shows the ad
 * label and requests an interstitial or app-open ad, or hides the label. Both branches then ask
 * the StatusSaver application to load its app-open ad and launch a follow-up on the main
 * dispatcher, adsCheckJob with ads and adsRouteJob without.
 */
package app.launch

import android.content.Context
import app.support.AppUtils.Companion.getAdExperimentType
import app.support.setViewHidden
import com.welsavel.adsmanager.advanced.getRemoteBoolean
import com.welsavel.adsmanager.advanced.setSplashAppOpenFlag
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import com.syneza.statussaver.R
import com.syneza.statussaver.app.StatusSaver
import com.syneza.statussaver.ui.activities.startup.StartupActivity
import com.syneza.statussaver.ui.fragments.auth.SplashFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Starts the splash countdown and, if remote config allows it, loads the splash interstitial or app-open ad.
internal suspend fun splashAdCoroutine(fragment: SplashFragment, context: Context) {
    try {
        // The countdown starts before anything that can throw, so it is already running if a later
        // step lands in the catch below.
        fragment.countDownTimer.start()

        if (getRemoteBoolean("can_show_splash_ad")) {
            fragment.binding?.adLabel?.setViewHidden(false)
            if (fragment.isFirstOpen) {
                // The default JSON names type inter; any other returned string, compared exactly,
                // takes the app-open path.
                if (getAdExperimentType("splash_ad_experiment", "{\"ad_info\":{\"region\": \"ww\",\"type\":\"inter\"}}") == "inter") {
                    SplashFragment.showInterstitialAd(fragment)
                } else {
                    context.setSplashAppOpenFlag(true)
                    val ctx = fragment.mContext
                    if (ctx != null) {
                        val request = AdRequest.Builder().build()
                        val adUnitId = fragment.getString(R.string.splash_open_id)
                        // Nothing is requested when mContext is null; the load result goes to
                        // SplashAdLoadCallback for this fragment.
                        AppOpenAd.load(ctx, adUnitId, request, 1, SplashAdLoadCallback(fragment))
                    }
                }
            } else {
                // Returning users skip the experiment and always get the interstitial.
                SplashFragment.showInterstitialAd(fragment)
            }
            val activityContext = fragment.mContext
            // The casts require a StartupActivity host and a StatusSaver application; a failed
            // cast ends in the catch, so the follow-up job below is not launched.
            if (activityContext != null) {
                ((activityContext as StartupActivity).application as StatusSaver).loadAppOpenAd()
            }
            CoroutineScope(Dispatchers.Main).launch {
                adsCheckJob(fragment)
            }
        } else {
            fragment.binding?.adLabel?.setViewHidden(true)
            val activityContext = fragment.mContext
            if (activityContext != null) {
                ((activityContext as StartupActivity).application as StatusSaver).loadAppOpenAd()
            }
            CoroutineScope(Dispatchers.Main).launch {
                adsRouteJob(fragment)
            }
        }
    } catch (e: Exception) {}
}
