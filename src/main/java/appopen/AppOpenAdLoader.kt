package appopen

import android.app.Application
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import adconfig.AdConfig
import app.home.AdCallback
import app.state.AppOpenAdState
import com.welsavel.adsmanager.advanced.isPremium
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

/**
 * The app-open ad of adUnitId: loaded ahead, and shown over the tracked activity each time the
 * app comes to the foreground while adConfig allows it. A shown ad is replaced by a new load when
 * it is dismissed (AdCallback kind 3).
 */
class AppOpenAdLoader(
    application: Application,
    private val adConfig: AdConfig,
    private val adUnitId: String,
    private val adRequest: AdRequest
) : AppOpenAdManager(application), DefaultLifecycleObserver {

    init {
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        loadAd()
    }

    override fun loadAd() {
        // Premium users get no request; one request or one loaded ad at a time.
        if (isLoading || appOpenAd != null || isPremium(application)) return
        isLoading = true
        AppOpenAd.load(application, adUnitId, adRequest, object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(ad: AppOpenAd) {
                appOpenAd = ad
                isLoading = false
                prefs.edit().putLong(lastTimeKey, System.currentTimeMillis()).apply()
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                isLoading = false
            }
        })
    }

    override fun onStart(owner: LifecycleOwner) {
        val activity = currentActivity ?: return
        if (isShowingAd || AppOpenAdState.isShowing || !adConfig.canShowAppOpenAd(activity)) return
        val ad = appOpenAd
        if (ad == null) {
            loadAd()
            return
        }
        ad.fullScreenContentCallback = AdCallback(this, 3)
        AppOpenAdState.isShowing = true
        ad.show(activity)
    }
}
