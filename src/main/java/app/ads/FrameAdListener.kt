/*
 * Forwards AdListener events for an ad held in an optional FrameLayout to optional callbacks.
 * Click, impression and load each call the superclass handler before their own callback, and a
 * close is only logged.
 */
package app.ads

import android.view.View
import android.widget.FrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import logging.Logger

class FrameAdListener(
    private val failedCallback: (() -> Unit)?,
    private val layout: FrameLayout?,
    private val clickCallback: (() -> Unit)?,
    private val impressionCallback: (() -> Unit)?,
    private val loadedCallback: (() -> Unit)?
) : AdListener() {
    override fun onAdClosed() {
        Logger.log()
    }

    override fun onAdFailedToLoad(p0: LoadAdError) {
        // The failed callback runs before the layout is hidden and emptied, so it still sees the
        // layout in its old state.
        Logger.log()
        failedCallback?.invoke()
        // Both hiding and removing the views are skipped when layout is null; together they leave
        // no space taken and no stale ad view behind.
        layout?.visibility = View.GONE
        layout?.removeAllViews()

    }

    override fun onAdClicked() {
        super.onAdClicked()
        clickCallback?.invoke()
    }

    override fun onAdImpression() {
        super.onAdImpression()
        impressionCallback?.invoke()
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        loadedCallback?.invoke()
    }
}
