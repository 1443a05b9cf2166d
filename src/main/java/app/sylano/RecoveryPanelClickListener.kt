/*
 * Handles back and search clicks on the recovery screen: mode 0 closes search if its toolbar
 * shows, otherwise finishes the activity; any other mode opens search.
 */
package app.sylano

import android.view.View
import com.syneza.statussaver.ui.activities.recoveryMessages.SylaNoActivity

class RecoveryPanelClickListener(private val mActivity: SylaNoActivity, private val mode : Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when(mode){
            0 -> {
                val activity = mActivity
                // A missing binding or toolbar throws here through the !! assertion.
                if (activity.binding?.searchToolbar!!.visibility == View.VISIBLE) {
                    activity.setSearchMode(false)
                } else activity.finish()
            }

            else -> {
                val activity = mActivity
                activity.setSearchMode(true)
            }
        }


    }
}
