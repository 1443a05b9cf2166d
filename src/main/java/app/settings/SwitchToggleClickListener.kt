/*
 * Flips one of two settings switches: clickType 0 flips autoSaveSwitch, and any other value flips
 * newNotificationSwitch. Both branches first pass the same two menu rows to
 * AppHelpers.hideViewDelayedLong.
 */
package app.settings

import android.view.View
import app.bindings.ActivitySettingBinding
import app.utils.AppHelpers

class SwitchToggleClickListener(
  val binding: ActivitySettingBinding,
  val clickType: Int
) : View.OnClickListener {

  override fun onClick(v: View?) {
    when (clickType) {
      0 -> {
        AppHelpers.hideViewDelayedLong(binding.menuNewNotification)
        AppHelpers.hideViewDelayedLong(binding.menuAutoSaveStatus)
        // Negating the current value makes a click on the row itself act like a tap on the switch.
        binding.autoSaveSwitch.isChecked = !binding.autoSaveSwitch.isChecked
      }
      else -> {
        AppHelpers.hideViewDelayedLong(binding.menuNewNotification)
        AppHelpers.hideViewDelayedLong(binding.menuAutoSaveStatus)
        binding.newNotificationSwitch.isChecked = !binding.newNotificationSwitch.isChecked

      }
    }
  }
}
