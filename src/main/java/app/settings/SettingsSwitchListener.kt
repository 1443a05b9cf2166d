/*
 * Handles toggles of the two settings switches: index 0 saves the state under "auto_save" and any
 * other index under "new_status". On API 33 and above, each toggle, on or off, requests
 * notification permission, and NotificationPermissionCallback with the same index handles the
 * result. Below API 33 the activity restarts with a delay straight away.
 */
package app.settings

import android.os.Build
import android.widget.CompoundButton
import app.analytics.logEvent
import app.bindings.ActivitySettingBinding
import app.utils.AppHelpers
import com.syneza.statussaver.ui.activities.setting.SettingActivity

class SettingsSwitchListener(val index: Int,
                             val binding: ActivitySettingBinding,
                             val activity: SettingActivity
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(view: CompoundButton?, onToggle: Boolean) {
        when (index) {
            0 -> {
                if (Build.VERSION.SDK_INT >= 33) {
                    AppHelpers.requestNotificationPermissionFromActivity(
                        activity,
                        NotificationPermissionCallback(0, binding, activity)
                    )
                } else {
                    activity.restartWithDelay()
                }
                // The state is stored right after the request is launched, whatever the permission
                // outcome. On denial the callback only unchecks the switch.
                activity.preferenceHelper.value.putBoolean("auto_save", onToggle)
            }
            else -> {
                if (Build.VERSION.SDK_INT >= 33) {
                    logEvent(
                        "fo_permsn_notification_shown", "fo_permsn_notification_shown"
                    )

                    AppHelpers.requestNotificationPermissionFromActivity(
                        activity,
                        NotificationPermissionCallback(1, binding, activity)
                    )
                } else {
                    activity.restartWithDelay()
                }

                activity.preferenceHelper.value.putBoolean("new_status", onToggle)
            }
        }
    }

}
