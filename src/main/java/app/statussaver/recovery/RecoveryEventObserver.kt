/*
 * Listens for integer events on the shared refresh stream for as long as the calling coroutine
 * stays active, and acts on the recovery fragment: code 5 reloads the list, and code 7 stops
 * playback.
 */
package app.statussaver.recovery

import com.syneza.statussaver.ui.fragments.recovery.RecoveryMediaFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance
import app.status.MediaFlows

class RecoveryEventObserver(
    private val fragment: RecoveryMediaFragment
) {

    suspend fun observe() {
        // Selector 6 yields the numeric event codes of the shared stream
        MediaFlows.refreshFlow.filterIsInstance<Int>().collectLatest { event ->
            if (event == 5) {
                // refreshList runs before fetchMedia, and every code other than 5 or 7 is ignored.
                fragment.refreshList(false)
                fragment.fetchMedia()
            }

            if (event == 7) {
                fragment.stopPlayback()
            }
        }
    }
}
