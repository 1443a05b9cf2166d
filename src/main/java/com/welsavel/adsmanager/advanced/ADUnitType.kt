package com.welsavel.adsmanager.advanced

/**
 * An ad slot: the string resource of its AdMob unit id and the native ad options it is requested
 * with.
 */
interface ADUnitType {
    var adUnitIDAM: Int
    var mediaAspectRatio: Int
    var adChoicesPlacement: Int
}
