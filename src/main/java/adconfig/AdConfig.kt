package adconfig

import android.content.Context
import com.welsavel.adsmanager.advanced.TinyDB
import com.welsavel.adsmanager.advanced.isPremium

/**
 * When the app-open ad may show: after the splash ad step has finished, never for premium users,
 * and not while an interstitial flow has switched it off (setDisableAoa, setAppOpenAd).
 */
object AdConfig {
    /** Set by HomeActivity once the splash interstitial was shown, dismissed or missing. */
    @JvmField
    var splashAdFinished = false

    fun canShowAppOpenAd(context: Context): Boolean {
        val tinyDB = TinyDB(context)
        return splashAdFinished && !isPremium(context) &&
            !tinyDB.getBoolean("KEY_DISABLE_AOA") && !tinyDB.getBoolean("appOpenAdd")
    }
}
