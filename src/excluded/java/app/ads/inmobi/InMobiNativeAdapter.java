/*
 * Loads an InMobi native ad for a Google mobile ads mediation request. The constructor hands the
 * configuration, load callback, initializer and ad factory to BaseNativeAd. loadAd takes the ad
 * from a WrapperAdapter's target, sets extras built from the mediation context and extras, and
 * loads it from the bid response bytes.
 */
package app.ads.inmobi;

import app.ads.inmobi.base.BaseNativeAd;
import app.ads.inmobi.core.AdRequestParams;
import app.ads.inmobi.core.InMobiAdFactory;
import app.ads.inmobi.core.InMobiInitializer;
import app.support.AppUtils;
import app.utils2.WrapperAdapter;

import com.google.android.gms.ads.mediation.MediationAdConfiguration;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationNativeAdConfiguration;
import com.inmobi.ads.InMobiNative;

public final class InMobiNativeAdapter extends BaseNativeAd {
    public InMobiNativeAdapter(MediationNativeAdConfiguration mediationNativeAdConfiguration, MediationAdLoadCallback mediationAdLoadCallback, InMobiInitializer inMobiInitializer, InMobiAdFactory inMobiAdFactory) {
        super(mediationNativeAdConfiguration, mediationAdLoadCallback, inMobiInitializer, inMobiAdFactory);
    }

    /**
     * The target is cast to InMobiNative on each use, so a target of another type fails with
     * ClassCastException before the load starts.
     */
    @Override // BaseNativeAd
    public final void loadAd(WrapperAdapter wrapperAdapter) {
        MediationAdConfiguration mediationAdConfiguration = this.adConfiguration;
        // Only the extras of these parameters are used; the bid response string becomes bytes
        // through the platform default charset.
        AdRequestParams requestParams = AppUtils.buildAdRequestParams(mediationAdConfiguration.getContext(), "c_google", mediationAdConfiguration.getMediationExtras());
        ((InMobiNative) wrapperAdapter.target).setExtras(requestParams.extras);
        ((InMobiNative) wrapperAdapter.target).setKeywords("");
        ((InMobiNative) wrapperAdapter.target).load(mediationAdConfiguration.getBidResponse().getBytes());
    }
}
