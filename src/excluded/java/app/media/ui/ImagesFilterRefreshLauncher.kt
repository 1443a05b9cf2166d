package app.media.ui

import app.flows.FilteredFlow
import com.syneza.statussaver.ui.fragments.status.wa.ImagesFragment
import app.status.MediaFlows
import kotlinx.coroutines.flow.collectLatest

class ImagesFilterRefreshLauncher(private val fragment: ImagesFragment) {

    /**
     * Suspends until cancelled. collectLatest drops an unfinished refresh when a newer value
     * arrives.
     */
    suspend operator fun invoke() {
        FilteredFlow(MediaFlows.refreshFlow, 18)
            .collectLatest { ImagesFilterRefreshTask(fragment)(it) }
    }
}
