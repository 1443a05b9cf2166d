// Stand-in for the Mintegral SDK (no registry serves it): told how SDK initialisation ended.
package com.mbridge.msdk.out;

public interface SDKInitStatusListener {
    void onInitSuccess();

    void onInitFail(String errorMessage);
}
