package app.status.callbacks

import com.google.android.gms.ads.nativead.NativeAd
import com.syneza.statussaver.ui.fragments.status.wa.AllWhatsAppMediaFragment

/**
 * The "All" status tab's callbacks: kind 0 observes the search results and shows the tab's items
 * again once there are results (as the business tabs do); kind 1 receives the list's native ad.
 */
class WhatsAppMediaAdCallback(private val fragment: AllWhatsAppMediaFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                if ((value as List<*>?)?.isNotEmpty() == true) {
                    fragment.adapter.submitList(fragment.items)
                }
            }

            else -> {
                val ad = value as NativeAd
                fragment.nativeAd = ad
                // The ad takes the tenth row, so a shorter list keeps it for a later insert.
                if (fragment.binding != null && fragment.items.size > 9) {
                    fragment.adapter.insertNativeAd(ad, fragment.items)
                }
            }
        }
    }
}
