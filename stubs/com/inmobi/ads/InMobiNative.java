// Stand-in for the InMobi SDK (no registry serves it): an ad that never loads; the calls do nothing.
package com.inmobi.ads;

import java.util.Map;

public final class InMobiNative {
    public void setExtras(Map<String, String> extras) {
    }

    public void setKeywords(String keywords) {
    }

    public void load(byte[] response) {
    }
}
