// Stand-in for the AdMob SDK (no registry serves it): the configuration of one mediated native ad load.
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.os.Bundle;

public class MediationNativeAdConfiguration extends MediationAdConfiguration {
    public MediationNativeAdConfiguration(Context context, String bidResponse, Bundle serverParameters, Bundle mediationExtras) {
        super(context, bidResponse, serverParameters, mediationExtras);
    }
}
