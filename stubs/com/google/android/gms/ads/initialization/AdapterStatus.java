// Stand-in for the AdMob SDK (no registry serves it): one adapter's state (the stand-in has none).
package com.google.android.gms.ads.initialization;

public interface AdapterStatus {
    String getDescription();
}
