package app.status.callbacks

import androidx.lifecycle.lifecycleScope
import app.gallery.coroutines.videoDownloadDoneCoroutine
import com.google.android.gms.ads.nativead.NativeAd
import com.syneza.statussaver.ui.fragments.status.wa.VideosFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The videos tab's callbacks: kind 2 receives the list's native ad, kept on the fragment and shown
 * in the tenth row. Kind 0 observes the recovery view model's error message, which the tab does
 * not show. Kind 1 receives the result of saving the selected videos (from the IO thread) and
 * runs the save wrap-up on the main thread.
 */
class VideosAdCallback(private val fragment: VideosFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (kind == 0) return
        if (kind == 1) {
            fragment.lifecycleScope.launch(Dispatchers.Main) { fragment.videoDownloadDoneCoroutine() }
            return
        }
        val ad = value as NativeAd
        fragment.nativeAd = ad
        // The ad takes the tenth row, so a shorter list keeps it for a later insert.
        if (fragment.binding != null && fragment.items.size > 9) {
            fragment.adapter.insertNativeAd(ad, fragment.items)
        }
    }
}
