package appopen

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import delay.DelayInterval
import delay.DelayUnit
import java.time.Instant
import java.util.Date

/**
 * Base for managing App Open Ads and the delay between them
 */
abstract class AppOpenAdManager(
    protected val application: Application
) : ActivityTracker() {

    init {
        application.registerActivityLifecycleCallbacks(this)
    }

    protected val prefs: SharedPreferences = application.getSharedPreferences("appOpenAdsManager", Context.MODE_PRIVATE)

    protected var isLoading = false
    var appOpenAd: AppOpenAd? = null

    /** True while the app-open ad is on screen. */
    var isShowingAd = false

    /** Called once the shown ad is dismissed or fails to show. */
    var onAdFinished: (() -> Unit)? = null

    init {
        AdRequest.Builder().build()
    }

    /**
     * Determines how much time have to pass so that you can request an add
     */
    protected var delay = DelayInterval(1, DelayUnit.DAYS)

    /**
     * SharedPreferences key of the time from which the delay is counted
     * @see isDelayPassed
     */
    private val savedDelayKey = "savedDelay"
    protected val lastTimeKey = "lastTime"

    /**
     * Returns true if the delay has passed since the saved time
     */
    /** Requests a new app-open ad. */
    abstract fun loadAd()

    fun isDelayPassed(): Boolean {
        // With no saved time the reading defaults to 0, so the elapsed time is the whole epoch and
        // any realistic delay counts as passed.
        val savedTime = prefs.getLong(savedDelayKey, 0)
        // Instant needs API 26 (O); older devices read the same epoch milliseconds through Date.
        val now = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) Date().time else Instant.now().toEpochMilli()
        val sub = now - savedTime
        return sub >= when (delay.unit) {
            // Converted to milliseconds to match sub; one day is 1000 * 60 * 60 * 24 = 86,400,000.
            DelayUnit.HOURS -> delay.amount * 1000 * 60 * 60
            DelayUnit.DAYS -> delay.amount * 1000 * 60 * 60 * 24
        }
    }
}
