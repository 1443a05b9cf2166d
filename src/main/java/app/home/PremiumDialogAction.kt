package app.home

import android.content.Intent
import com.syneza.statussaver.ui.activities.main.HomeActivity
import com.syneza.statussaver.ui.activities.removeads.ActivityRemoveAds

/**
 * Buttons of the premium dialog shown after interstitials (AdCallback kind 0): [kind] 0 opens the
 * remove-ads screen, any other kind only closes the dialog (the listener has dismissed it).
 */
class PremiumDialogAction(private val activity: HomeActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> activity.startActivity(Intent(activity, ActivityRemoveAds::class.java))
            else -> Unit
        }
    }
}
