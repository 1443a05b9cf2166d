// Stand-in for the Vungle SDK (no registry serves it): the base of its ads; the stand-in loads none.
package com.vungle.ads;

public abstract class BaseAd {
}
