package app.home

import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import app.config.AppConfig
import app.update.InAppUpdateUtil
import com.syneza.statussaver.R
import com.syneza.statussaver.app.StatusSaver
import com.syneza.statussaver.ui.activities.main.HomeActivity
import com.welsavel.adsmanager.advanced.isPremium

/** Applies the stored premium state to the home screen (HomeCallback 7: premium hides the premium button and banner). */
fun updatePremiumState(activity: HomeActivity) {
    HomeCallback(activity, 7).invoke(isPremium(activity))
}

/**
 * The start-up in-app update check, of the type Remote Config names, and the install-state
 * listener that onDestroy unregisters.
 */
fun scheduleUpdates(activity: HomeActivity) {
    val root = activity.binding?.root
    InAppUpdateUtil.checkForUpdate(activity, root, 2, AppConfig.getUpdateType(), activity.updateLauncher)
    InAppUpdateUtil.registerListener(activity, root)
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
