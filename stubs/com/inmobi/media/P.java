// Stand-in for the InMobi SDK (no registry serves it): its internal helper that runs a callback
// block. The SDK's own scheduling is not known; the stand-in runs a given block at once.
package com.inmobi.media;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class P {
    private P() {
    }

    public static void a(Function0<Unit> block) {
        if (block != null) block.invoke();
    }

    public static void b(Function0<Unit> block) {
        if (block != null) block.invoke();
    }
}
