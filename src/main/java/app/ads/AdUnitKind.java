/*
 * Marker subtype of the ad unit interface that adds no members; BannerAdUnit implements it.
 */
package app.ads;

import com.welsavel.adsmanager.advanced.ADUnitType;

public interface AdUnitKind extends ADUnitType {
}
