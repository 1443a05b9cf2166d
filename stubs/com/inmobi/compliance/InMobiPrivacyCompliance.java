// Stand-in for the InMobi SDK (no registry serves it): keeps the US privacy string it is given.
package com.inmobi.compliance;

public final class InMobiPrivacyCompliance {
    private static String usPrivacyString;

    private InMobiPrivacyCompliance() {
    }

    public static void setUSPrivacyString(String privacyString) {
        usPrivacyString = privacyString;
    }
}
