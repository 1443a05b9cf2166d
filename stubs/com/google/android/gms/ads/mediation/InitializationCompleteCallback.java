// Stand-in for the AdMob SDK (no registry serves it): told how a mediation adapter's initialisation ended.
package com.google.android.gms.ads.mediation;

public interface InitializationCompleteCallback {
    void onInitializationSucceeded();

    void onInitializationFailed(String errorMessage);
}
