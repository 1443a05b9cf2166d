/*
 * Feeds every String on the shared refresh flow to WbVideoFilterRefresh, which redraws the list
 * only for strings containing bVideo, ignoring case.
 */
package mediaactions

import app.status.MediaFlows
import com.syneza.statussaver.ui.fragments.status.business.WbVideoFragment
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.collectLatest

class WbVideoFilterCollector(private val fragment: WbVideoFragment) {
    suspend operator fun invoke() {
        MediaFlows.refreshFlow.filterIsInstance<String>().collectLatest { WbVideoFilterRefresh(fragment)(it) }
    }
}
