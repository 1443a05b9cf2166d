// Stand-in for the ironSource (Unity LevelPlay) SDK (no registry serves it): told how initialisation
// ended.
package com.unity3d.ironsourceads;

import com.ironsource.mediationsdk.logger.IronSourceError;

public interface InitListener {
    void onInitSuccess();

    void onInitFailed(IronSourceError error);
}
