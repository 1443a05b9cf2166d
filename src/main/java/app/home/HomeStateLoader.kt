/*
 * Collects Int values from the shared refresh flow; collectLatest cancels an unfinished handling
 * when a newer value arrives.
 */
package app.home

import kotlinx.coroutines.flow.filterIsInstance
import app.status.MediaFlows
import com.syneza.statussaver.ui.activities.main.HomeActivity
import kotlinx.coroutines.flow.collectLatest

class HomeStateLoader(val activity: HomeActivity) {
    suspend fun load() {
        MediaFlows.refreshFlow.filterIsInstance<Int>().collectLatest(HomeKeyCollector(activity))
    }
}
