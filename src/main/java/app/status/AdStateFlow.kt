package app.status

import com.welsavel.adsmanager.advanced.InterAdPair
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Splash ad state shared by the splash, language and home screens: the splash interstitial loaded
 * on the splash screen and shown on the next one, whether it was dismissed, and whether ad
 * initialisation has finished.
 */
object AdStateFlow {
    var splashInterAd: InterAdPair? = null

    val dismissedFlow = MutableStateFlow(false)

    val adInitializeState = MutableStateFlow(false)
}
