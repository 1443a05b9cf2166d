/*
 * Handles taps on the remove-ads screen's plan rows, its close control and its terms link, with
 * one listener instance per actionType. Choosing a plan writes activity.displayCount: 1 for the
 * monthly row, 2 for the yearly row and 0 for the lifetime row. RemoveAdsButtonListener later
 * reads that value to pick a product, and the else branch here reads it to fill the terms dialog.
 * Each plan branch calls resetPlanStyles before marking its own row.
 */
package removeads

import android.view.View
import androidx.core.content.ContextCompat
import com.syneza.statussaver.R
import com.syneza.statussaver.ui.activities.removeads.ActivityRemoveAds
import com.syneza.statussaver.ui.fragments.dialogs.SubscriptionTermsDialog

class PlanSelectListener(
    private val activity : ActivityRemoveAds,
    private val actionType : Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // actionType 0 selects the monthly row, 1 the yearly row, 2 the lifetime row and 3 closes
        // the screen; any other value opens the terms dialog.
        when(actionType){
            0 -> {
                activity.displayCount = 1

                activity.resetPlanStyles()
                activity.binding?.let {

                    it.llPlanMonthly.setBackgroundResource(R.drawable.bg_plan_selected)
                    val colorDrawable = ContextCompat.getDrawable(activity, R.drawable.ic_plan_checked)
                    it.imgCheckMonthly.setImageDrawable(colorDrawable)
                }
            }

            // The yearly branch sets no background or check icon here. After the reset, its only
            // other step is updateSavePercentage.
            1 -> {
                activity.displayCount = 2

                activity.resetPlanStyles()
                activity.updateSavePercentage()
            }

            2 -> {
                activity.displayCount = 0

                activity.resetPlanStyles()
                activity.binding?.let {
                    it.llPlanLifetime.setBackgroundResource(R.drawable.bg_plan_selected)
                    val colorDrawable = ContextCompat.getDrawable(activity, R.drawable.ic_plan_checked)
                    it.imgCheckLifetime.setImageDrawable(colorDrawable)
                }

            }

            3 -> {
                activity.finish()
            }
            else -> {
                // An earlier dialog is dismissed if it is still visible, then dropped, so the
                // activity holds at most one instance. dismissAllowingStateLoss avoids the
                // exception a plain dismiss throws after state is saved.
                if (activity.termsDialog != null) {
                    if (activity.termsDialog?.isVisible == true) {
                        activity.termsDialog?.dismissAllowingStateLoss()
                    }
                    activity.termsDialog = null
                }
                // Any displayCount other than 1 or 2 gives subscriptionType 0 with both prices
                // null, and that includes the lifetime value 0. The originalPrice and lastPrice
                // fields hold the monthly and yearly trial day counts that TrialDaysTask stores as
                // text.
                val subscriptionType: Int
                val priceToShow: String?
                val originalPrice: String?
                when (activity.displayCount) {
                    1 -> {
                        subscriptionType = 1
                        priceToShow = activity.monthlyPrice
                        originalPrice = activity.originalPrice
                    }

                    2 -> {
                        subscriptionType = 2
                        priceToShow = activity.yearlyPrice
                        originalPrice = activity.lastPrice
                    }

                    else -> {
                        subscriptionType = 0
                        priceToShow = null
                        originalPrice = null
                    }
                }
                // A new dialog is built on every tap, carrying whatever price and trial values the
                // activity holds at that moment.
                activity.termsDialog = SubscriptionTermsDialog(
                    subscriptionType,
                    priceToShow,
                    originalPrice
                )
                activity.termsDialog?.show(activity.supportFragmentManager, "terms_dialog")
            }
        }
    }
}
