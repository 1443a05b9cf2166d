/*
 * Shows a plan's free-trial length on the remove-ads screen and stores it on the activity as a
 * string. The constructor that is used decides which plan is updated. The stored values,
 * originalPrice for monthly and lastPrice for yearly, are what PlanSelectListener later passes to
 * the terms dialog.
 */
package removeads

import com.syneza.statussaver.R
import com.syneza.statussaver.ui.activities.removeads.ActivityRemoveAds
import app.utils.AppHelpers

class TrialDaysTask(
    private val trialDays: Int,
    private val activity: ActivityRemoveAds
) : Runnable {
    // 0 = monthly trial, 1 = yearly trial
    private var actionType = 0

    /**
     * The argument order selects the branch. TrialDaysTask(7, activity) keeps actionType 0 and
     * sets originalPrice to "7". TrialDaysTask(activity, 7) sets actionType 1 and sets lastPrice
     * to "7".
     */
    constructor(activity: ActivityRemoveAds, trialDays: Int) : this(trialDays, activity) {
        actionType = 1
    }

    override fun run() {
        when (actionType) {
            0 -> {
                AppHelpers.logDebug("Premium => Monthly Trial $trialDays Days")
                val originalPrice = trialDays.toString()
                activity.originalPrice = originalPrice
                // The value is stored even when binding is null, so the terms dialog can still
                // read it; only the label update is skipped.
                activity.binding?.let { binding ->
                    val formattedText = activity.getString(R.string.a_days_free_trial, originalPrice)
                    binding.tvTrialLabel.text = formattedText
                }
            }

            else -> {
                val lastPrice = trialDays.toString()
                activity.lastPrice = lastPrice
                // As in the monthly branch, lastPrice is written before the binding check, so it
                // is kept even when no views exist.
                activity.binding?.let { binding ->
                    val formattedText = activity.getString(R.string.a_days_free_trial_yearly, lastPrice)
                    binding.tvYearlyTrialLabel.text = formattedText
                }
            }
        }
    }
}
