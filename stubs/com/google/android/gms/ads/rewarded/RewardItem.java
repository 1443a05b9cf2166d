// Stand-in for the AdMob SDK (no registry serves it): a reward's amount and type.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
    int getAmount();

    String getType();
}
