/*
 * Shows an MBridge splash ad as an AdMob mediation app-open ad. When the base adapter holds a
 * wrapper, it adds a new RelativeLayout to the activity's content view. It then passes that
 * container and the stored bid token to the wrapped MBSplashHandler. With no wrapper, nothing
 * happens.
 */
package ads.mbridge

import android.content.Context
import android.view.ViewGroup
import android.widget.RelativeLayout
import ads.base.AppOpenAdAdapterBase
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationAppOpenAd
import com.google.android.gms.ads.mediation.MediationAppOpenAdCallback
import com.google.android.gms.ads.mediation.MediationAppOpenAdConfiguration
import com.mbridge.msdk.out.MBSplashHandler

class MBridgeAppOpenAd(
    adConfiguration: MediationAppOpenAdConfiguration,
    callback: MediationAdLoadCallback<MediationAppOpenAd, MediationAppOpenAdCallback>
) : AppOpenAdAdapterBase(adConfiguration, callback) {

    override fun showAd(context: Context) {
        val adWrapper = wrapper

        if(adWrapper != null){
            val container = RelativeLayout(activity)
            (activity.window.decorView.findViewById<ViewGroup>(android.R.id.content)).addView(container)
            val data = bidToken!!
            (adWrapper.target as MBSplashHandler?)?.show(container, data)
        }
    }

    /**
     * This must be set before showAd runs with a wrapper present, because showAd reads it with !!
     * and throws NullPointerException if it is null.
     */
    var bidToken: String? = null
}
