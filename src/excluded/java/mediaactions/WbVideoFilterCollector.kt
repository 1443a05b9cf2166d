package mediaactions

import app.status.MediaFlows
import com.syneza.statussaver.ui.fragments.status.business.WbVideoFragment
import flows.DispatchedTask
import kotlinx.coroutines.flow.collectLatest

class WbVideoFilterCollector(private val fragment: WbVideoFragment) {
    suspend operator fun invoke() {
        // Collects the same refreshFlow. collectLatest drops unfinished work when newer values
        // arrive.
        DispatchedTask(MediaFlows.refreshFlow, 13).collectLatest { WbVideoFilterRefresh(fragment)(it) }
    }
}
