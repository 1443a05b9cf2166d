// Stand-in for the AdMob SDK (no registry serves it): events a mediated native ad reports back.
package com.google.android.gms.ads.mediation;

public interface MediationNativeAdCallback extends MediationAdCallback {
    void onVideoComplete();
}
