package app.home

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.home.actions.folderPickLaunchSuspend
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingResult
import com.syneza.statussaver.ui.activities.main.HomeActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Receives the folder picker result and the billing callback of the home screen.
 */
class HomeResultHandler(private val activity: HomeActivity) : ActivityResultCallback<ActivityResult>,
    AcknowledgePurchaseResponseListener {
    /**
     * Only RESULT_OK with non-null data and a non-null URI goes on. Cancelled picks are ignored
     * without notice.
     */
    override fun onActivityResult(result: ActivityResult) {
        // Check if the result is successful
        if (result.resultCode == Activity.RESULT_OK) {
            val intent = result.data
            if (intent != null) {
                try {
                    val uri = intent.data
                    // Handle the URI for folder selection
                    if (uri != null) {
                        // This scope is not tied to the activity, so the work on the IO dispatcher
                        // goes on even if the activity finishes.
                        CoroutineScope(Dispatchers.IO).launch {
                            folderPickLaunchSuspend(activity, uri)
                        }
                    }


                } catch (e: Exception) {
                    try {
                        e.printStackTrace()
                    } catch (er: Exception) {
                        er.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * afterPurchaseSuccess runs for every acknowledge callback, whatever billingResult holds.
     */
    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
        activity.afterPurchaseSuccess()
    }

}
