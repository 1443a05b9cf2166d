/*
 * Subclasses the shared app open ad adapter, handing the configuration, load callback and factory
 * straight to its constructor, and overrides two hooks: the load hook leaves the given ad config
 * untouched and the bidding token is always null.
 */
package ads.mediation.appopen

import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationAppOpenAd
import com.google.android.gms.ads.mediation.MediationAppOpenAdCallback
import com.google.android.gms.ads.mediation.MediationAppOpenAdConfiguration
import com.vungle.ads.d_2
import factory.AdFactory
import app.ads.vungle.AppOpenAdAdapter

/**
 * App open ad that returns no token and applies no extra ad config settings.
 */
class AppOpenMediationAdapter(
    mediationAdConfig: MediationAppOpenAdConfiguration,
    callback: MediationAdLoadCallback<MediationAppOpenAd, MediationAppOpenAdCallback>,
    vungleInterstitialAdapter: AdFactory
) : AppOpenAdAdapter(mediationAdConfig, callback, vungleInterstitialAdapter) {


    /**
     * The body is empty, so neither adConfig nor mediationAdConfig is read or changed here.
     */
    override fun loadAd(adConfig: d_2, mediationAdConfig: MediationAppOpenAdConfiguration) {
    }

    override fun getBiddingToken(mediationAdConfig: MediationAppOpenAdConfiguration): String? {
        return null
    }
}
