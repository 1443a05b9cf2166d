/*
 * Loads an InMobi banner for a Google mobile ads mediation request. The constructor hands the
 * mediation configuration, load callback, initializer and ad factory to BaseBannerAd. loadAd then
 * reads the stored configuration and builds request parameters from its context and mediation
 * extras. It puts those extras on the wrapped banner and starts the load from the bid response.
 */
package app.ads.inmobi;

import app.ads.inmobi.base.BaseBannerAd;
import app.ads.inmobi.core.AdRequestParams;
import app.ads.inmobi.core.InMobiAdFactory;
import app.ads.inmobi.core.InMobiBannerWrapper;
import app.ads.inmobi.core.InMobiInitializer;
import app.support.AppUtils;

import com.google.android.gms.ads.mediation.MediationAdConfiguration;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration;

public final class InMobiBannerAdapter extends BaseBannerAd {
    public InMobiBannerAdapter(MediationBannerAdConfiguration mediationBannerAdConfiguration, MediationAdLoadCallback mediationAdLoadCallback, InMobiInitializer inMobiInitializer, InMobiAdFactory inMobiAdFactory) {
        super(mediationBannerAdConfiguration, mediationAdLoadCallback, inMobiInitializer, inMobiAdFactory);
    }

    @Override // BaseBannerAd
    public final void loadAd(InMobiBannerWrapper bannerWrapper) {
        MediationAdConfiguration mediationAdConfiguration = this.adConfiguration;
        // Request parameters are built from the configuration's context, its mediation extras and
        // the fixed "c_google" string; only their extras field is used below.
        AdRequestParams requestParams = AppUtils.buildAdRequestParams(mediationAdConfiguration.getContext(), "c_google", mediationAdConfiguration.getMediationExtras());
        bannerWrapper.banner.setExtras(requestParams.extras);
        bannerWrapper.banner.setKeywords("");
        // The banner loads from the bid response rather than by placement lookup;
        // String.getBytes() with no charset encodes with the platform default.
        bannerWrapper.banner.load(mediationAdConfiguration.getBidResponse().getBytes());
    }
}
