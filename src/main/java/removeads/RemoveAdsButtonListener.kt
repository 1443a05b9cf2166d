/*
 * Handles the remove-ads screen's three buttons by actionType. 0 starts a purchase, 1 opens the
 * privacy page and any other value opens the terms page in a custom tab. Each branch first passes
 * its own button to AppHelpers.hideViewDelayedLong. The purchase path checks internet, then
 * billingHelper, then client readiness, then the product for the plan in activity.displayCount,
 * and shows a toast at the first step that fails.
 */
package removeads

import android.view.View
import com.syneza.statussaver.R
import com.syneza.statussaver.ui.activities.main.HomeActivity
import com.syneza.statussaver.ui.activities.removeads.ActivityRemoveAds
import app.bindings.ActivityRemoveAdsBinding
import app.status.StatusFiles.showToast
import app.utils.AppHelpers

class RemoveAdsButtonListener(
    private val binding: ActivityRemoveAdsBinding,
    private val activity: ActivityRemoveAds,
    private val actionType: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (actionType) {
            0 -> {
                AppHelpers.hideViewDelayedLong(binding.btnPurchase)
                // With no connection, the billing checks are skipped entirely and only
                // check_internet is shown.
                if (AppHelpers.isInternetConnected(activity)) {
                    // A null billingHelper, a client that is not ready and a null product all show
                    // the same billing_not_init message.
                    activity.billingHelper?.let {
                        // Comparing isReady() with true treats a null billingClient the same as a
                        // client that is not ready.
                        if (it.billingClient?.isReady() == true) {
                            // displayCount 0 buys the one-time removeAdsProduct through
                            // launchFlowForProduct. A value of 1, or any other value, uses
                            // launchSubscriptionFlow with the monthly or yearly product. For
                            // example, after the yearly row is tapped displayCount is 2, so the
                            // else branch launches yearlyProduct.
                            if (activity.displayCount == 0) {
                                activity.removeAdsProduct?.let { product ->
                                    activity.billingHelper?.launchFlowForProduct(product)
                                } ?: showToast(
                                    activity,
                                    activity.getString(R.string.billing_not_init)
                                )
                            } else if (activity.displayCount == 1) {
                                activity.monthlyProduct?.let { product ->
                                    activity.billingHelper?.launchSubscriptionFlow(product)
                                } ?: showToast(
                                    activity,
                                    activity.getString(R.string.billing_not_init)
                                )
                            } else {
                                activity.yearlyProduct?.let { product ->
                                    activity.billingHelper?.launchSubscriptionFlow(product)
                                } ?: showToast(
                                    activity,
                                    activity.getString(R.string.billing_not_init)
                                )
                            }
                        } else {
                            showToast(activity, activity.getString(R.string.billing_not_init))
                        }
                    } ?: showToast(activity, activity.getString(R.string.billing_not_init))
                } else {
                    showToast(activity, activity.getString(R.string.check_internet))
                }
            }

            1 -> {
                AppHelpers.hideViewDelayedLong(binding.tvPrivacy)
                // The terms branch below also sets HomeActivity.launchedExternally before it calls
                // openCustomTab.
                HomeActivity.launchedExternally = true
                AppHelpers.openCustomTab(activity, "https://publisher.example/status-saver-video-saver/")
            }

            else -> {
                AppHelpers.hideViewDelayedLong(binding.tvTerms)
                HomeActivity.launchedExternally = true
                AppHelpers.openCustomTab(activity, "https://publisher.example/terms-conditions/")
            }
        }
    }

}
