/*
 * Writes a fetched price string into the remove-ads screen when run. actionType chooses the plan:
 * 0 is yearly, 1 is monthly and anything else is lifetime. Yearly and monthly prices are also
 * stored on the activity, where PlanSelectListener reads them for the terms dialog.
 */
package removeads

import com.syneza.statussaver.R
import com.syneza.statussaver.ui.activities.removeads.ActivityRemoveAds
import app.utils.AppHelpers

class PriceDisplayTask(
    private val activity: ActivityRemoveAds,
    private val price: String,
    private val actionType: Int
) : Runnable {
    override fun run() {
        when (actionType) {
            0 -> {
                activity.yearlyPrice = price
                activity.binding?.tvYearlyPrice?.text = activity.getString(R.string.a_year, price)
                AppHelpers.logDebug("Premium => Yearly Pricing : $price")
                // The yearly and monthly branches both refresh the savings figure, but only while
                // the yearly plan (displayCount 2) is selected.
                if (activity.displayCount == 2) {
                    activity.updateSavePercentage()
                }
            }

            1 -> {
                activity.monthlyPrice = price
                AppHelpers.logDebug("Premium => Monthly price : $price")
                activity.binding?.tvMonthlyPrice?.text =
                    activity.getString(R.string.a_month, price)
                if (activity.displayCount == 2) {
                    activity.updateSavePercentage()
                }
            }

            else -> {
                // The lifetime price is shown exactly as given, with no format string, and is not
                // stored on the activity.
                activity.binding?.tvLifetimePricing?.text = price
            }
        }
    }
}
