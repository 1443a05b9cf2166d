/*
 * Collects numeric values from MediaFlows.refreshFlow through collectLatest and hands each to a
 * new ImagesAdapterRefreshTask; this suspends until the collecting coroutine is cancelled.
 */
package app.media.ui

import kotlinx.coroutines.flow.filterIsInstance
import com.syneza.statussaver.ui.fragments.status.wa.ImagesFragment
import app.status.MediaFlows
import kotlinx.coroutines.flow.collectLatest

class ImagesAdapterRefreshLauncher(private val fragment: ImagesFragment) {

    suspend operator fun invoke() {
        MediaFlows.refreshFlow.filterIsInstance<Number>()
            .collectLatest { ImagesAdapterRefreshTask(fragment)(it) }
    }
}
