// Stand-in for the AdMob SDK (no registry serves it): a mediated app-open ad that can be shown.
package com.google.android.gms.ads.mediation;

import android.content.Context;

public interface MediationAppOpenAd {
    void showAd(Context context);
}
