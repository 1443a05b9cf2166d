// Stand-in for the AdMob SDK (no registry serves it): the configuration of one mediated banner ad load.
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.os.Bundle;

public class MediationBannerAdConfiguration extends MediationAdConfiguration {
    public MediationBannerAdConfiguration(Context context, String bidResponse, Bundle serverParameters, Bundle mediationExtras) {
        super(context, bidResponse, serverParameters, mediationExtras);
    }
}
