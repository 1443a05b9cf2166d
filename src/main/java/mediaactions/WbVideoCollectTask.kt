/*
 * Feeds every Number emitted on the shared refresh flow to WbVideoAdapterRefresh; collectLatest
 * cancels a still-running handler when a newer value arrives.
 */
package mediaactions

import app.status.MediaFlows
import com.syneza.statussaver.ui.fragments.status.business.WbVideoFragment
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.collectLatest

class WbVideoCollectTask(private val fragment: WbVideoFragment) {
    suspend operator fun invoke() {
        MediaFlows.refreshFlow.filterIsInstance<Number>().collectLatest { WbVideoAdapterRefresh(fragment)(it) }
    }
}
