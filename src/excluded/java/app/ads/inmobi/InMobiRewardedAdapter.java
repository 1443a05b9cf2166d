/*
 * Loads an InMobi rewarded ad for a Google mobile ads mediation request. The constructor hands the
 * configuration, load callback, initializer and ad factory to BaseRewardedAd. loadAd sets extras
 * built from the mediation context and extras on the wrapped ad, then loads it from the bid
 * response bytes.
 */
package app.ads.inmobi;

import app.ads.inmobi.base.BaseRewardedAd;
import app.ads.inmobi.core.AdRequestParams;
import app.ads.inmobi.core.InMobiAdFactory;
import app.ads.inmobi.core.InMobiInitializer;
import app.net.SharedWrapper;
import app.support.AppUtils;

import com.google.android.gms.ads.mediation.MediationAdConfiguration;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration;
import com.inmobi.ads.InMobiInterstitial;

public final class InMobiRewardedAdapter extends BaseRewardedAd {
    public InMobiRewardedAdapter(MediationRewardedAdConfiguration mediationRewardedAdConfiguration, MediationAdLoadCallback mediationAdLoadCallback, InMobiInitializer inMobiInitializer, InMobiAdFactory inMobiAdFactory) {
        super(mediationRewardedAdConfiguration, mediationAdLoadCallback, inMobiInitializer, inMobiAdFactory);
    }

    /**
     * The SharedWrapper target is cast to InMobiInterstitial, the same class the interstitial
     * adapter uses, so any other target type fails with ClassCastException.
     */
    @Override // BaseRewardedAd
    public final void loadAd(SharedWrapper sharedWrapper) {
        MediationAdConfiguration mediationAdConfiguration = this.adConfiguration;
        // Only the extras of these parameters reach the ad; the bid response string is encoded
        // with the platform default charset.
        AdRequestParams requestParams = AppUtils.buildAdRequestParams(mediationAdConfiguration.getContext(), "c_google", mediationAdConfiguration.getMediationExtras());
        ((InMobiInterstitial) sharedWrapper.target).setExtras(requestParams.extras);
        ((InMobiInterstitial) sharedWrapper.target).setKeywords("");
        ((InMobiInterstitial) sharedWrapper.target).load(mediationAdConfiguration.getBidResponse().getBytes());
    }
}
