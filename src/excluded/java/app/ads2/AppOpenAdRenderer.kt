/*
 * Shows a mediated app open ad by casting the inherited wrapper's target to an MBSplashHandler and
 * showing it inside a new RelativeLayout added to the activity's content view; when no wrapper is
 * set, nothing happens.
 */
package app.ads2

import android.content.Context
import android.view.ViewGroup
import android.widget.RelativeLayout
import app.mediation.AppOpenAdAdapterBase
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationAppOpenAd
import com.google.android.gms.ads.mediation.MediationAppOpenAdCallback
import com.google.android.gms.ads.mediation.MediationAppOpenAdConfiguration
import com.mbridge.msdk.out.MBSplashHandler

class AppOpenAdRenderer(
    mediationAppOpenAdConfiguration: MediationAppOpenAdConfiguration?,
    mediationAdLoadCallback: MediationAdLoadCallback<MediationAppOpenAd, MediationAppOpenAdCallback>?,
) : AppOpenAdAdapterBase(mediationAppOpenAdConfiguration, mediationAdLoadCallback) {

    override fun showAd(context: Context) {
        if (wrapper != null) {
            val myLayout = RelativeLayout(activity)
            val viewGroup: ViewGroup = activity.window.decorView.findViewById(android.R.id.content)
            // The layout is attached before show so the splash has a container on screen, and each
            // call attaches one more layout.
            viewGroup.addView(myLayout)
            // A null target leaves the added layout empty, while a non-null target of another type
            // throws on the cast.
            val mBSplashHandler: MBSplashHandler? =
                wrapper!!.target as MBSplashHandler?
            mBSplashHandler?.let { it.show(myLayout) }
        }
    }
}
