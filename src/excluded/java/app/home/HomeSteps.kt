package app.home

import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import app.ads.AdFlags
import com.syneza.statussaver.R
import com.syneza.statussaver.app.StatusSaver
import com.syneza.statussaver.ui.activities.main.HomeActivity
import com.welsavel.adsmanager.advanced.isPremium

/** Applies the stored premium state to the home screen (HomeCallback 7: premium hides the premium button and banner). */
fun updatePremiumState(activity: HomeActivity) {
    HomeCallback(activity, 7).invoke(isPremium(activity))
}

/** The home screen's one-time update step (HomeCallback 1): flexible in-app update check and the storage permission request. */
fun scheduleUpdates(activity: HomeActivity) {
    HomeCallback(activity, 1).invoke(AdFlags())
}

/** Makes [index] (1 WhatsApp, 2 Business, 3 GB) the listed status type, stored as the status-type dialog stores it. */
fun showTabSelection(activity: HomeActivity, index: Int) {
    HomeActivity.currentStatusTab = index
    activity.savedTabIndex = index
    DialogUtils.saveMode(activity, index)
}

/**
 * The interstitial after statuses were deleted: with [showAd] and a loaded ad the loader shows and
 * HomeTaskRunnable's delete kind shows the ad a second later. pendingDeleteCheck stays set until
 * then, so onResume tries again when the screen was left meanwhile.
 */
fun showInterAdOnDeletionOfStatus(activity: HomeActivity, showAd: Boolean) {
    activity.pendingDeleteCheck = true
    if (showAd && !isPremium(activity) && StatusSaver.interAdPrimary?.isLoaded() == true) {
        activity.setLoadingVisible(true)
        Handler(Looper.getMainLooper()).postDelayed(HomeTaskRunnable(activity, 5), 1000L)
    } else {
        activity.pendingDeleteCheck = false
    }
}

/** Tells why notifications are needed after a denial; the positive button runs [onRetry]. */
fun showNotificationDialog(activity: HomeActivity, onRetry: () -> Unit) {
    AlertDialog.Builder(activity)
        .setMessage(R.string.notification_permission_needed)
        .setPositiveButton(android.R.string.ok) { _, _ -> onRetry() }
        .setNegativeButton(android.R.string.cancel, null)
        .show()
}
