package app.launch

import android.app.Activity
import app.config.AppConfig
import app.result.LaunchResult
import app.result.ResultListener
import app.text.StringUtils
import app.update.CompletionEvent
import app.update.CompletionListener
import com.syneza.statussaver.ui.activities.startup.StartupActivity
import com.syneza.statussaver.ui.fragments.auth.SplashFragment

internal class SplashUpdateListener(
    private val fragment: SplashFragment
) : ResultListener<LaunchResult>, CompletionListener {

    override fun onResult(result: LaunchResult) {
        // Only a non-OK result is handled. An OK result leaves the splash flow untouched.
        if (result.resultCode != Activity.RESULT_OK) {
            try {
                // "force" closes the whole task stack, "immediate" restarts the countdown, and any
                // other type does nothing. Exceptions here, such as a failed cast, are swallowed.
                if (StringUtils.isEqual(AppConfig.getUpdateType(), "force", true)) {
                    (fragment.mContext as StartupActivity).finishAffinity()
                } else if (StringUtils.isEqual(AppConfig.getUpdateType(), "immediate", true)) {
                    fragment.countDownTimer.start()
                }
            } catch (e: Exception) {}
        }
    }

    /**
     * Always posts kind 2 to the UI thread, which sets the premium flag and hides the ad label.
     */
    override fun onComplete(event: CompletionEvent) {
        (fragment.mContext as StartupActivity).runOnUiThread(
            SplashAdRunnable(fragment, 2)
        )
    }
}
