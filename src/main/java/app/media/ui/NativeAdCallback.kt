package app.media.ui

import com.google.android.gms.ads.nativead.NativeAd

/**
 * Shared no-op callbacks passed to native ad loaders.
 */
class NativeAdCallback private constructor() {
    companion object
}

/**
 * Both getters return a lambda that ignores the loaded ad.
 */
val NativeAdCallback.Companion.defaultNativeAdCallback: (NativeAd) -> Unit
    get() = { _: NativeAd -> }

val NativeAdCallback.Companion.alternateNativeAdCallback: (NativeAd) -> Unit
    get() = { _: NativeAd -> }
