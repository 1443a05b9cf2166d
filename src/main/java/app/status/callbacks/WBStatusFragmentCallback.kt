package app.status.callbacks

import android.util.Log
import com.google.android.gms.ads.nativead.NativeAd
import com.syneza.statussaver.ui.activities.main.HomeActivity
import com.syneza.statussaver.ui.fragments.status.WBStatusFragment
import app.utils.AppHelpers

/**
 * Callbacks of the WhatsApp Business host: 2 page selected (the page is kept for the next tab
 * setup), 3 native ad loaded (kept for reuse), 4 download state (logged).
 */
class WBStatusFragmentCallback(private val fragment: WBStatusFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            2 -> {
                val position = (value as Number).toInt()
                if (fragment.activity != null) {
                    fragment.statusViewModel.recoverCount = position
                    AppHelpers.updateToolbarVisibility(fragment.activity as HomeActivity, reel = true)
                }
            }
            3 -> fragment.nativeAd = value as NativeAd
            else -> Log.d("WBStatusFragment", "download state $value")
        }
    }
}
