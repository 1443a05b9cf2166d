// Stand-in for the AdMob SDK (no registry serves it): receives a bidding signal or its failure.
package com.google.android.gms.ads.mediation.rtb;

import com.google.android.gms.ads.AdError;

public interface SignalCallbacks {
    void onSuccess(String signal);

    void onFailure(AdError adError);
}
