/*
 * Loads a Vungle app-open ad for a mediation callback: loadAd builds an AdConfig, creates an N_2
 * ad, stores it on the callback and loads it, and onError logs failures and reports them to the
 * callback's load callback.
 */
package app.ads.vungle

import android.content.Context
import android.os.Bundle
import android.util.Log
import app.ads.initialization.AppOpenAdListener
import com.google.ads.mediation.vungle.VungleMediationAdapter
import com.google.android.gms.ads.AdError
import com.vungle.ads.AdConfig
import com.vungle.ads.N_2

class VungleAppOpenLoader(
    val callback: AppOpenAdAdapter,
    val extras: Bundle,
    val context: Context,
    val placementId: String?,
) : AppOpenAdListener {

    override fun loadAd() {
        val adConfig = AdConfig()

        if (this.extras.containsKey("adOrientation")) {
            // The orientation is set only when the key exists, and the default 2 applies if the
            // stored value is not an int.
            adConfig.setAdOrientation(this.extras.getInt("adOrientation", 2))
        }

        val adConfiguration = this.callback.adConfiguration
        this.callback.applyAdConfig(adConfig, adConfiguration)

        // placementId!! throws NullPointerException when it is null, before any ad is created.
        val appOpenAd = N_2(this.context, placementId!!, adConfig)

        this.callback.appOpenAd = appOpenAd

        appOpenAd.setAdListener(this.callback)
        appOpenAd.load(this.callback.buildAdRequest(adConfiguration))
    }

    override fun onError(adError: AdError) {
        Log.w(VungleMediationAdapter.TAG, adError.toString())
        this.callback.loadCallback.onFailure(adError)
    }


}
