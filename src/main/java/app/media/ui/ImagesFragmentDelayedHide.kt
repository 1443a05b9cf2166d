/*
 * Shows an interstitial ad for the fragment, waits 400 ms, then hides its loading dialog; it
 * suspends, so it must be called from a coroutine.
 */
package app.media.ui

import app.utils.showInterAd
import com.syneza.statussaver.ui.fragments.status.wa.ImagesFragment
import kotlinx.coroutines.delay

class ImagesFragmentDelayedHide(private val fragment: ImagesFragment) {

    suspend operator fun invoke() {
        showInterAd(fragment)
        delay(400L)
        fragment.toggleLoadingDialog(false)
    }
}
