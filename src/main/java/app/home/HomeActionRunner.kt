/*
 * Runs one UI operation on HomeActivity when invoked as a no-argument function, chosen by an
 * integer action code. Codes 0 and 1 switch to the first tab, and 0 also starts the remove-ads
 * purchase when the network and billing are ready. Codes 2 and 3 set preview-ad and app-open
 * settings, 4 refreshes the status list on the main thread, 5 starts that same refresh from an IO
 * coroutine, and 6 requests notification permission. Code 7 recovers the selected media in the
 * recovery page, and any other code deletes the selected recovered messages.
 */
package app.home

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.status.StatusFiles
import app.status.recoverMediaCoroutine
import app.utils.AppHelpers
import com.welsavel.adsmanager.advanced.setAppOpenAd
import com.welsavel.adsmanager.advanced.setDisableAoa
import com.syneza.statussaver.R
import com.syneza.statussaver.ui.activities.main.HomeActivity
import com.syneza.statussaver.ui.fragments.auth.HomeFragment
import com.syneza.statussaver.ui.fragments.recovery.MessagesFragment
import com.syneza.statussaver.ui.fragments.recovery.RecoveryMediaFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Being a () -> Unit lets an instance be passed wherever a plain callback is expected; any action
 * outside 0 to 7 falls through to the delete branch.
 */
class HomeActionRunner(
    val activity: HomeActivity,
    val action: Int
) : () -> Unit {
    override fun invoke() {
        when (action) {
            0 -> {
                AppHelpers.switchTab(0, activity)
                // Without a connection the billing client is not touched and only the internet
                // toast is shown.
                if (AppHelpers.isInternetConnected(activity)) {
                    val billing = activity.billingClient
                    if (billing != null) {
                        if (billing.billingClient!!.isReady()) {
                            // Stays false when the product is missing, so an unloaded product
                            // gives the same billing toast as an unready client.
                            var launched = false
                            val product = activity.removeAdsProduct
                            if (product != null) {
                                val helper = activity.billingClient
                                if (helper != null) {
                                    helper.launchFlowForProduct(product)
                                    launched = true
                                }
                            }
                            if (!launched) {
                                StatusFiles.showToast(activity, activity.getString(R.string.billing_not_init))
                            }
                        } else {
                            StatusFiles.showToast(activity, activity.getString(R.string.billing_not_init))
                        }
                    } else {
                        StatusFiles.showToast(activity, activity.getString(R.string.billing_not_init))
                    }
                } else {
                    StatusFiles.showToast(activity, activity.getString(R.string.check_internet))
                }
            }
            1 -> AppHelpers.switchTab(0, activity)
            2, 3 -> {
                // The flag is set before the app-open flags are cleared.
                activity.isPreviewAdLoadable = true
                setAppOpenAd(activity, false)
                setDisableAoa(activity, false)
            }
            4 -> try {
                CoroutineScope(Dispatchers.Main).launch { activity.refreshStatusList() }
            } catch (e: Exception) {
            }
            5 -> {
                // Reuses code 4 for the refresh; the IO coroutine only calls invoke, which
                // launches a separate Main coroutine, so the refresh itself runs on the main
                // thread.
                val onFinished = HomeActionRunner(activity, 4)
                try {
                    CoroutineScope(Dispatchers.IO).launch { onFinished() }
                } catch (e: IllegalStateException) {
                }
            }
            6 -> {
                // The callback is empty, so the outcome of the permission request is not acted on
                // here.
                AppHelpers.requestNotificationPermissionFromActivity(activity) { }
            }
            7 -> {
                if (activity.getCurrentFragment() is HomeFragment) {
                    // Expects the recovery page at adapter position 3 and the media fragment as
                    // its second child; any other child type leaves this branch doing nothing.
                    val childFragments = (activity.getCurrentFragment() as HomeFragment).viewPagerAdapter
                        .getItem(3).childFragmentManager.fragments
                    val recoveryFragment = childFragments?.get(1)
                    if (recoveryFragment is RecoveryMediaFragment) {
                        recoveryFragment.toggleProgressDialog(true)
                        // The selection is copied before the coroutine starts, so later selection
                        // changes do not affect this recovery.
                        val selectedMedia = recoveryFragment.items.filter { it.isSelected }
                        val onSuccess: (Boolean) -> Unit = { recoveryFragment.toggleProgressDialog(false) }
                        try {
                            CoroutineScope(Dispatchers.IO).launch {
                                recoveryFragment.recoverMediaCoroutine(selectedMedia)
                            }.invokeOnCompletion { onSuccess(it == null) }
                        } catch (e: Exception) {
                            // If launching throws, the dialog is hidden at once so it does not
                            // stay on screen.
                            e.printStackTrace()
                            onSuccess(false)
                        }
                    }
                }
            }
            else -> {
                if (activity.getCurrentFragment() is HomeFragment) {
                    val childFragments = (activity.getCurrentFragment() as HomeFragment).viewPagerAdapter
                        .getItem(2).childFragmentManager.fragments
                    // Expects the messages page at adapter position 2 with the messages fragment
                    // as its first child.
                    val messagesFragment = childFragments?.get(0)
                    if (messagesFragment is MessagesFragment) {
                        try {
                            val viewModel = messagesFragment.sharedViewModel
                            // The selected messages are captured before the adapter list is
                            // replaced below.
                            val selectedMessages = messagesFragment.messages.filter { it.isSelected }
                            viewModel.viewModelScope.launch { viewModel.deleteRecoveredMessages(selectedMessages) }
                            // The list is narrowed to the unselected messages right away while deletion runs asynchronously.
                            // The empty-view update waits 100 ms so the adapter change is applied
                            // first.
                            messagesFragment.recoveryAdapter.submitList(messagesFragment.messages.filter { !it.isSelected })
                            Handler(Looper.getMainLooper()).postDelayed({ messagesFragment.updateEmptyState() }, 100L)
                            // Clears the shared toolbar flag once deletion has been started.
                            HomeActivity.isToolbarOpen = false
                        } catch (e: Exception) {
                            // Any failure here is only logged, so the list and empty view may stay
                            // unchanged.
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
    }
}
