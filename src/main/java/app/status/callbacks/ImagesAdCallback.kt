package app.status.callbacks

import com.google.android.gms.ads.nativead.NativeAd
import com.syneza.statussaver.ui.fragments.status.wa.ImagesFragment

/**
 * The images tab's native ad (kind 1): kept on the fragment and shown in the tenth row.
 */
class ImagesAdCallback(private val fragment: ImagesFragment, private val kind: Int) : (NativeAd) -> Unit {
    override fun invoke(ad: NativeAd) {
        fragment.nativeAd = ad
        // The ad takes the tenth row, so a shorter list keeps it for a later insert.
        if (fragment.binding != null && fragment.items.size > 9) {
            fragment.adapter.insertNativeAd(ad, fragment.items)
        }
    }
}
