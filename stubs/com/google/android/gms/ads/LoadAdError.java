// Stand-in for the AdMob SDK (no registry serves it): a load error. Every load of the stand-in ends
// with code 3 (AdRequest.ERROR_CODE_NO_FILL), "No fill.".
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
