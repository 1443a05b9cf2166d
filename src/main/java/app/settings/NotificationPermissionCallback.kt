/*
 * Handles the result of a notification permission request on the settings screen, with p1 cast to
 * Boolean as the grant flag. Index 0 belongs to the auto-save switch and any other index to the
 * new-status switch. A grant restarts the activity after a delay, and a denial unchecks the
 * matching switch. Only the non-zero index logs allowed and denied events.
 */
package app.settings

import app.analytics.logEvent
import app.bindings.ActivitySettingBinding
import com.syneza.statussaver.ui.activities.setting.SettingActivity

class NotificationPermissionCallback(val index: Int,
                                     val binding: ActivitySettingBinding,
                                     val activity: SettingActivity
) : (Any?) -> Unit{
    override fun invoke(p1: Any?) {
        when(index){
            0 -> {
                if (p1 as Boolean) {
                    activity.restartWithDelay()
                } else {
                    binding.autoSaveSwitch.isChecked = false
                }
            }
            else -> {
                if (p1 as Boolean) {
                    logEvent(
                        "fo_permsn_notification_allowed", "fo_permsn_notification_allowed"
                    )

                    activity.restartWithDelay()
                } else {
                    logEvent(
                        "fo_permsn_notification_denied", "fo_permsn_notification_denied"
                    )

                    binding.newStatusSwitch.isChecked = false
                }
            }

        }
    }
}
