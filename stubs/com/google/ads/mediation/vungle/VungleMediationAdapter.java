// Stand-in for AdMob's Vungle mediation adapter (no registry serves it): its log tag and its mapping
// of a Vungle error to an AdMob AdError.
package com.google.ads.mediation.vungle;

import com.google.android.gms.ads.AdError;
import com.vungle.ads.VungleError;

public class VungleMediationAdapter {
    public static final String TAG = "VungleMediationAdapter";
    public static final String VUNGLE_SDK_ERROR_DOMAIN = "com.vungle.ads";

    public static AdError getAdError(VungleError error) {
        return new AdError(error.getCode(), error.getErrorMessage(), VUNGLE_SDK_ERROR_DOMAIN);
    }
}
