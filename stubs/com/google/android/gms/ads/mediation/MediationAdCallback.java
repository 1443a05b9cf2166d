// Stand-in for the AdMob SDK (no registry serves it): events a mediated ad reports back.
package com.google.android.gms.ads.mediation;

public interface MediationAdCallback {
    void reportAdClicked();

    void reportAdImpression();

    void onAdOpened();

    void onAdClosed();
}
