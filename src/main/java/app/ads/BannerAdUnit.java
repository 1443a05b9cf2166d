/*
 * Banner placements, each with an identifier, the same two mutable layout settings as AdUnit and a
 * fixed AdSize. The settings live on the shared constant, so a setter changes them for every user
 * of that constant.
 */
package app.ads;

import com.google.android.gms.ads.AdSize;

public enum BannerAdUnit implements AdUnitKind {
    BANNER_AD_ON_Status_MAIN(2132017613, AdSize.LARGE_BANNER),
    /**
     * This constant has no AdSize, so code that reads adSize has to handle null.
     */
    STATUS_VIEWER_BANNER(2132017932, null);

    public int adUnitId;
    public int mediaAspectRatio;
    public int adChoicesPlacement;
    public final AdSize adSize;

    /**
     * Defaults match AdUnit: aspect ratio 2 and placement 1.
     */
    private BannerAdUnit(int adUnitId, AdSize adSize) {
        this.adUnitId = adUnitId;
        this.mediaAspectRatio = 2;
        this.adChoicesPlacement = 1;
        this.adSize = adSize;
    }

    @Override
    public final int getAdChoicesPlacement() {
        return this.adChoicesPlacement;
    }

    @Override
    public final int getAdUnitIDAM() {
        return this.adUnitId;
    }

    @Override
    public final int getMediaAspectRatio() {
        return this.mediaAspectRatio;
    }

    @Override
    public final void setAdChoicesPlacement(int value) {
        this.adChoicesPlacement = value;
    }

    @Override
    public final void setAdUnitIDAM(int value) {
        this.adUnitId = value;
    }

    @Override
    public final void setMediaAspectRatio(int value) {
        this.mediaAspectRatio = value;
    }
}
