// Stand-in for the AdMob SDK (no registry serves it): the configuration of one mediated rewarded ad load.
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.os.Bundle;

public class MediationRewardedAdConfiguration extends MediationAdConfiguration {
    public MediationRewardedAdConfiguration(Context context, String bidResponse, Bundle serverParameters, Bundle mediationExtras) {
        super(context, bidResponse, serverParameters, mediationExtras);
    }
}
