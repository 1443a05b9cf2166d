// Stand-in for the AdMob SDK (no registry serves it): native ad request options, kept as given.
package com.google.android.gms.ads.nativead;

public final class NativeAdOptions {
    private final int mediaAspectRatio;
    private final int adChoicesPlacement;

    NativeAdOptions(Builder builder) {
        this.mediaAspectRatio = builder.mediaAspectRatio;
        this.adChoicesPlacement = builder.adChoicesPlacement;
    }

    public int getMediaAspectRatio() {
        return mediaAspectRatio;
    }

    public int getAdChoicesPlacement() {
        return adChoicesPlacement;
    }

    public static final class Builder {
        private int mediaAspectRatio = 1;
        private int adChoicesPlacement = 1;

        public Builder setMediaAspectRatio(int mediaAspectRatio) {
            this.mediaAspectRatio = mediaAspectRatio;
            return this;
        }

        public Builder setAdChoicesPlacement(int adChoicesPlacement) {
            this.adChoicesPlacement = adChoicesPlacement;
            return this;
        }

        public NativeAdOptions build() {
            return new NativeAdOptions(this);
        }
    }
}
