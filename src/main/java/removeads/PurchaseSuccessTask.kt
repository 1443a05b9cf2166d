/*
 * Completes a purchase in two steps, each run as a Runnable. actionType 0 shows a toast, marks the
 * user premium and posts true to the repository's premiumState. It also sets every StatusSaver ad
 * flag to true, then schedules actionType 1, which only closes the activity.
 */
package removeads

import android.os.Handler
import android.os.Looper
import com.welsavel.adsmanager.advanced.setPremium
import com.syneza.statussaver.R
import com.syneza.statussaver.app.StatusSaver
import com.syneza.statussaver.ui.activities.removeads.ActivityRemoveAds
import app.status.StatusFiles.showToast

class PurchaseSuccessTask(
    private val activity : ActivityRemoveAds,
    private val actionType: Int
) : Runnable {
    override fun run() {
        when(actionType){
            0 -> {
                showToast(activity, activity.getString(R.string.purchased_successfully))
                setPremium(activity,true)
                activity.viewModel.repository.premiumState.postValue(true)
                StatusSaver.adEnabled = true
                StatusSaver.appOpenAdShown = true
                StatusSaver.interAdShown =true
                StatusSaver.nativeAdShown = true
                StatusSaver.bannerAdShown = true
                // A new task with actionType 1 is posted to the main looper instead of finishing
                // here. As a result, finish runs 500 ms after the toast and flags are set.
                Handler(Looper.getMainLooper()).postDelayed(PurchaseSuccessTask(activity, 1), 500)
            }
            else->{
                activity.finish()
            }
        }

    }
}
