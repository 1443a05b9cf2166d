// Stand-in for the Mintegral SDK (no registry serves it): a splash ad that never loads, so showing
// it adds nothing.
package com.mbridge.msdk.out;

import android.view.ViewGroup;

public class MBSplashHandler {
    public void show(ViewGroup group) {
    }

    public void show(ViewGroup group, String token) {
    }
}
