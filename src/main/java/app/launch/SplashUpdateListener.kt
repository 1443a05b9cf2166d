/*
 * Handles two results for the splash screen: an update flow that did not return RESULT_OK, and a
 * purchase acknowledgement, which is posted to the UI thread as a SplashAdRunnable of kind 2.
 */
package app.launch

import android.app.Activity
import app.config.AppConfig
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingResult
import com.syneza.statussaver.ui.activities.startup.StartupActivity
import com.syneza.statussaver.ui.fragments.auth.SplashFragment

internal class SplashUpdateListener(
    private val fragment: SplashFragment
) : ActivityResultCallback<ActivityResult>, AcknowledgePurchaseResponseListener {

    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) {
            try {
                // Update types compare case-insensitively; force finishes the activity and those
                // below it in its task, immediate restarts the countdown, and other values do
                // nothing.
                if (AppConfig.getUpdateType().equals("force", true)) {
                    (fragment.mContext as StartupActivity).finishAffinity()
                } else if (AppConfig.getUpdateType().equals("immediate", true)) {
                    fragment.countDownTimer.start()
                }
            } catch (e: Exception) {}
        }
    }

    /**
     * The BillingResult is not read, so any response code marks the user premium and hides the ad
     * label.
     */
    override fun onAcknowledgePurchaseResponse(event: BillingResult) {
        (fragment.mContext as StartupActivity).runOnUiThread(
            SplashAdRunnable(fragment, 2)
        )
    }
}
