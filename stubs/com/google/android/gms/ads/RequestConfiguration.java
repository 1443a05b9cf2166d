// Stand-in for the AdMob SDK (no registry serves it): the global request settings, all unspecified.
package com.google.android.gms.ads;

public class RequestConfiguration {
    public static final int TAG_FOR_CHILD_DIRECTED_TREATMENT_UNSPECIFIED = -1;
    public static final int TAG_FOR_CHILD_DIRECTED_TREATMENT_FALSE = 0;
    public static final int TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE = 1;

    public int getTagForChildDirectedTreatment() {
        return TAG_FOR_CHILD_DIRECTED_TREATMENT_UNSPECIFIED;
    }
}
