// Stand-in for the AdMob SDK (no registry serves it): the configuration of one mediated interstitial ad load.
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.os.Bundle;

public class MediationInterstitialAdConfiguration extends MediationAdConfiguration {
    public MediationInterstitialAdConfiguration(Context context, String bidResponse, Bundle serverParameters, Bundle mediationExtras) {
        super(context, bidResponse, serverParameters, mediationExtras);
    }
}
