// Stand-in for the Vungle SDK (no registry serves it): ad options, kept as given.
package com.vungle.ads;

public class AdConfig {
    private int adOrientation = 2;

    public void setAdOrientation(int adOrientation) {
        this.adOrientation = adOrientation;
    }

    public int getAdOrientation() {
        return adOrientation;
    }
}
