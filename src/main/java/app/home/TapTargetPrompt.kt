package app.home

import app.support.AppUtils.Companion.setViewVisible
import app.utils2.ViewUtils
import app.utils2.applyPulseAnimation
import com.syneza.statussaver.ui.activities.main.HomeActivity

/**
 * After a cancelled subscription (HomeTaskRunnable 3): the toolbar's premium button is shown again
 * and pulses, to point the user at buying premium again.
 */
internal fun showTapTargetProForFeatures(activity: HomeActivity) {
    val button = activity.binding?.toolbar?.btnPremium ?: return
    setViewVisible(button, true)
    ViewUtils.applyPulseAnimation(button)
}
