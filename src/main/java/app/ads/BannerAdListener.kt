/*
 * Connects banner ad events to the view that hosts it. A successful load shows the container and
 * hands the AdView to the optional loaded callback. A failure runs the failed callback, logs, and
 * hides the container.
 */
package app.ads

import android.view.View
import android.view.ViewGroup
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import logging.Logger

class BannerAdListener(
    private val container: ViewGroup,
    private val loadedCallback: ((AdView) -> Unit)?,
    private val adView: AdView,
    private val failedCallback: (() -> Unit)?,
) : AdListener() {
    override fun onAdLoaded() {
        container.visibility = View.VISIBLE
        loadedCallback?.invoke(adView)
    }

    override fun onAdFailedToLoad(p0: LoadAdError) {
        failedCallback?.invoke()
        Logger.log()
        // GONE rather than INVISIBLE, so the empty banner slot takes up no layout space.
        container.visibility = View.GONE
    }
}
