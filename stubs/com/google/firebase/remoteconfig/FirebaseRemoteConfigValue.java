// Stand-in for Firebase Remote Config (no registry serves it): one value, read as the type asked for.
package com.google.firebase.remoteconfig;

public interface FirebaseRemoteConfigValue {
    String asString();

    boolean asBoolean();

    long asLong();

    double asDouble();

    int getSource();
}
