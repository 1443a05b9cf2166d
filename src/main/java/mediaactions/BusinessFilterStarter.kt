package mediaactions

import app.status.MediaFlows
import com.syneza.statussaver.ui.fragments.status.business.AllWBMediaFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance

/**
 * Collects the string events of [MediaFlows.refreshFlow] and passes them to [collectBusinessFilter].
 */
internal suspend fun AllWBMediaFragment.startBusinessFilter() {
    // Only String events pass; collectLatest cancels an unfinished handler when a newer selection
    // arrives.
    MediaFlows.refreshFlow.filterIsInstance<String>().collectLatest { filterSelection: String ->
        collectBusinessFilter(filterSelection)
    }
}
