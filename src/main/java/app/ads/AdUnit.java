/*
 * Lists the ad placements as enum constants, each carrying one int identifier and two layout
 * settings that are exposed through the interface's getters and setters. Enum constants are single
 * shared instances, so a setter call changes that placement for every later reader in the process.
 */
package app.ads;

import com.welsavel.adsmanager.advanced.ADUnitType;

public enum AdUnit implements ADUnitType {
    MAIN_NATIVE_AD(2132017612),
    BACK_INTER_AD(2132017296),
    SPLASH_INTER_AD(2132017922),
    SPLASH_INTER_FIRST_SESSION_AD(2132017921),
    SPLASH_OPEN_AD(2132017923),
    EXIT_NATIVE_AD(2132017430),
    MAIN_Status_NATIVE_AD(2132017614),
    DIRECT_NATIVE(2132017392),
    LANGUAGE_NATIVE_AD(2132017570),
    STATUS_VIEWER_INTER_AD(2132017933),
    STATUS_VIEWER_NATIVE(2132017934);

    /**
     * Not final, so setAdUnitIDAM can replace the identifier after class initialization.
     */
    public int adUnitId;
    public int mediaAspectRatio;
    public int adChoicesPlacement;

    /**
     * Every constant starts with mediaAspectRatio 2 and adChoicesPlacement 1; only the identifier
     * differs.
     */
    private AdUnit(int adUnitId) {
        this.adUnitId = adUnitId;
        this.mediaAspectRatio = 2;
        this.adChoicesPlacement = 1;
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
