/*
 * Handles a button click for one of two screens, chosen by the public constructor used: for
 * OverlayActivity it logs which folder confirmation path was taken and closes the screen, and for
 * HomeActivity on API 30 or later without storage access it records that permission was requested,
 * logs analytics and opens a storage access picker through the activity's result launcher.
 */
package app.startup

import android.os.Build
import android.view.View
import app.utils.AppHelpers
import app.analytics.logEvent
import com.syneza.statussaver.ui.activities.main.HomeActivity
import com.syneza.statussaver.ui.activities.startup.OverlayActivity

class ClickListener private constructor(
    val kind: Int,
    val flag: Boolean,
    val owner: Any,
) : View.OnClickListener {

    constructor(owner: HomeActivity, flag: Boolean) : this(1, flag, owner)

    constructor(flag: Boolean, owner: OverlayActivity) : this(0, flag, owner)

    override fun onClick(view: View?) {
        // flag picks the event names in kind 0 and is passed to the picker in kind 1.
        val fromScreen = flag
        when (kind) {
            0 -> {
                val i = OverlayActivity.DEFAULT_FLAG
                val activity = owner as OverlayActivity
                if (fromScreen) {
                    logEvent("fo_permsn_screen_btn_useThis_folder", "fo_permsn_screen_btn_useThis_folder")
                } else {
                    logEvent("fo_permsn_useThis_folder", "fo_permsn_useThis_folder")
                }
                logEvent("Use_This_Folder", "Use_This_Folder")
                activity.finish()
            }
            else -> {
                val activity = owner as HomeActivity
                // Below API 30, or once access is already granted, the click does nothing.
                if (Build.VERSION.SDK_INT < 30) return
                if (AppHelpers.hasStorageAccess(activity)) return
                // The static flag is set before the picker launches, so it is already true when
                // the result returns.
                HomeActivity.permissionRequested = true
                logEvent("Allow_Permission", "Allow_Permission")
                logEvent("fo_permsn_dialog_allow", "fo_permsn_dialog_allow")
                AppHelpers.launchStorageAccessPicker(activity, fromScreen, activity.resultLauncher)
            }
        }
    }
}
