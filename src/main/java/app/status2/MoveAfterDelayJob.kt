/*
 * Emits media event 8 and logs only while HomeActivity's refresh flag is set; otherwise it does
 * nothing.
 */
package app.status2

import android.util.Log
import app.status.MediaFlows
import com.syneza.statussaver.ui.activities.main.HomeActivity

suspend fun moveAfterDelayJob() {
    if (HomeActivity.isRefreshEnabled) {
        MediaFlows.emitMediaEvent(8)
        Log.e("onEventCreated", "del 512 move 128")
    }
}
