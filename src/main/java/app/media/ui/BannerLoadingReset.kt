/*
 * Waits 1.5 seconds, then clears the shared banner-loading flag.
 */
package app.media.ui

import com.syneza.statussaver.app.StatusSaver
import kotlinx.coroutines.delay

class BannerLoadingReset {
    suspend fun run() {
        delay(1500)
        StatusSaver.bannerLoading.value = false
    }
}
