/*
 * Handles clicks for the settings screen, chosen by clickType: 0 closes the activity, and any
 * other value logs a tutorial event and shows a dialog built from an inflated ScrollListBinding.
 */
package app.settings

import android.app.Dialog
import android.view.View
import app.bindings.ScrollListBinding
import app.analytics.logEvent
import com.syneza.statussaver.ui.activities.main.HomeActivity
import com.syneza.statussaver.ui.activities.setting.SettingActivity

class ActivityClickListener(
  val activity: SettingActivity,
  val clickType: Int
) : View.OnClickListener {

  override fun onClick(v: View?) {
    when (clickType) {
      // Type 0 only finishes the activity and, unlike the other branch, leaves
      // HomeActivity.settingsActionTaken unset.
      0 -> activity.finish()
      else -> {
        logEvent("Tutorial", "Tutorial")

        val binding = ScrollListBinding.inflate(activity.layoutInflater, null, false)

        val alertDialog = Dialog(activity, 2132083135)

        alertDialog.apply {
          setCanceledOnTouchOutside(true)
          setContentView(binding.scrollView)
          show()
        }


        // The listeners are attached after show(), so they wrap the dialog that is already on
        // screen.
        binding.icon.setOnClickListener(DialogDismissClickListener(alertDialog, 0))
        binding.actionButton.setOnClickListener(DialogDismissClickListener(alertDialog, 1))
        HomeActivity.settingsActionTaken = true
      }
    }
  }
}
