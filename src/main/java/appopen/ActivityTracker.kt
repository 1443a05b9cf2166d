/*
 * Keeps a reference to the most recent activity, other than StartupActivity, that was created,
 * started or resumed. That reference is cleared only when that same instance is destroyed, so
 * pausing or stopping an activity leaves it in place.
 */
package appopen

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.syneza.statussaver.ui.activities.startup.StartupActivity

abstract class ActivityTracker: Application.ActivityLifecycleCallbacks {
    /**
     * Stays null until a non-StartupActivity gets a callback. It is set again when the activity is
     * next created, started or resumed.
     */
    var currentActivity: Activity? = null

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Do not track StartupActivity
        if (activity !is StartupActivity) {
            currentActivity = activity
        }
    }
    override fun onActivityDestroyed(activity: Activity) {
        // Do not track StartupActivity; only forget the activity that is being tracked
        if (activity !is StartupActivity && currentActivity === activity) {
            // Checking identity means that destroying an older activity leaves a newer tracked one
            // in place.
            currentActivity = null
        }
    }
    override fun onActivityPaused(activity: Activity) { }
    override fun onActivityResumed(activity: Activity) {
        // Do not track StartupActivity
        if (activity !is StartupActivity) {
            currentActivity = activity
        }
    }
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) { }
    override fun onActivityStarted(activity: Activity) {
        // Do not track StartupActivity
        if (activity !is StartupActivity) {
            currentActivity = activity
        }
    }
    override fun onActivityStopped(activity: Activity) { }
}
