/*
 * Loads an InMobi interstitial for a Google mobile ads mediation request. The constructor hands
 * the configuration, load callback, initializer and ad factory to BaseInterstitialAd. loadAd takes
 * the ad from the target of a SharedWrapper, sets extras built from the mediation context and
 * extras, and starts the load from the bid response.
 */
package app.ads.inmobi;

import app.ads.inmobi.base.BaseInterstitialAd;
import app.ads.inmobi.core.AdRequestParams;
import app.ads.inmobi.core.InMobiAdFactory;
import app.ads.inmobi.core.InMobiInitializer;
import app.net.SharedWrapper;
import app.support.AppUtils;

import com.google.android.gms.ads.mediation.MediationAdConfiguration;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration;
import com.inmobi.ads.InMobiInterstitial;

public final class InMobiInterstitialAdapter extends BaseInterstitialAd {
    public InMobiInterstitialAdapter(MediationInterstitialAdConfiguration mediationInterstitialAdConfiguration, MediationAdLoadCallback mediationAdLoadCallback, InMobiInitializer inMobiInitializer, InMobiAdFactory inMobiAdFactory) {
        super(mediationInterstitialAdConfiguration, mediationAdLoadCallback, inMobiInitializer, inMobiAdFactory);
    }

    /**
     * The wrapper's target is cast to InMobiInterstitial on every call, so a target of any other
     * type fails with ClassCastException before the load starts.
     */
    @Override // BaseInterstitialAd
    public final void loadAd(SharedWrapper sharedWrapper) {
        MediationAdConfiguration mediationAdConfiguration = this.adConfiguration;
        // Built the same way as in the other InMobi adapters: context, mediation extras and the
        // fixed "c_google" string.
        AdRequestParams requestParams = AppUtils.buildAdRequestParams(mediationAdConfiguration.getContext(), "c_google", mediationAdConfiguration.getMediationExtras());
        ((InMobiInterstitial) sharedWrapper.target).setExtras(requestParams.extras);
        ((InMobiInterstitial) sharedWrapper.target).setKeywords("");
        ((InMobiInterstitial) sharedWrapper.target).load(mediationAdConfiguration.getBidResponse().getBytes());
    }
}
