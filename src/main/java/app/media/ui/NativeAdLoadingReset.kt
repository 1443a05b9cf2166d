/*
 * Waits one second, then marks native ad loading as finished in AdState.
 */
package app.media.ui

import app.adstate.AdState
import kotlinx.coroutines.delay

class NativeAdLoadingReset {
    suspend fun run() {
        delay(1000)
        AdState.setAdLoading(false)
    }
}
