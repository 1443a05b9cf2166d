// Stand-in for the AdMob SDK (no registry serves it): the configuration of one mediated app-open ad load.
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.os.Bundle;

public class MediationAppOpenAdConfiguration extends MediationAdConfiguration {
    public MediationAppOpenAdConfiguration(Context context, String bidResponse, Bundle serverParameters, Bundle mediationExtras) {
        super(context, bidResponse, serverParameters, mediationExtras);
    }
}
