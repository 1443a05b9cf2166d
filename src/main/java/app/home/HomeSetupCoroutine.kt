/*
 * Runs the home screen's startup work in order. It requests an app-open ad, applies the remote
 * home-ad experiment, loads the images for the saved tab, loads a main native ad when a certain
 * package can be launched, and finally loads the exit native ad.
 */
package app.home

import android.util.Log
import app.ads.AdUnit
import app.support.AppUtils.Companion.getHomeAdExperiment
import app.gallery.RecoverViewModel
import app.ads.AdFlags
import com.welsavel.adsmanager.advanced.loadNativeAdWithDefaults
import com.syneza.statussaver.app.StatusSaver
import com.syneza.statussaver.ui.activities.main.HomeActivity

internal fun setupHome(activity: HomeActivity) {
    val application = activity.application as StatusSaver
    application.loadAppOpenAd()

    // The flag is set and then cleared within this call, so the experiment block runs every time
    // setupHome is called.
    activity.isFirstLaunch = true

    if (activity.isFirstLaunch) {
        activity.isFirstLaunch = false
        // Any exception thrown while reading or applying the experiment is printed and swallowed,
        // and the rest of the setup still runs.
        try {
            Log.e("TAG", "loadStatusNativeAd: experiment Remote config is " + getHomeAdExperiment() + "   " + "show_main_native")
            if (getHomeAdExperiment() == "NATIVE") {
                StatusSaver.interAdPrimary
                AdFlags.setEnabled(true)
            } else if (getHomeAdExperiment() == "BANNER") {
                StatusSaver.languageLiveData.value = true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    val mainVM: RecoverViewModel = activity.getMainViewModel()
    // The saved tab index decides which set of images is loaded.
    mainVM.loadImages(activity.getPreferences().getSavedTabIndex(activity))

    // A non-null launch intent means this package is installed and launchable; the main native ad
    // is requested only in that case.
    val intent = activity.packageManager.getLaunchIntentForPackage("com.whatsapp.w4b")
    if (intent != null) {
        Log.d("fsdlhfs789fsfjsfj", "called from Home Activity 854")
        activity.loadNativeAdWithDefaults(
            null,
            2131558440,
            AdUnit.MAIN_NATIVE_AD,
            NativeAdSetterLambda.CLICKED_AD_SETTER,
            null,
            null,
            null,
            null,
            "show_main_native",
            "businessNativeAdMain => load from Home activity"
        )
    }
    activity.loadExitNativeAd()
}
