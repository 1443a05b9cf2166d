/*
 * Collects numeric values from MediaFlows.refreshFlow for as long as the calling coroutine lives,
 * passing each to a new AudioAdapterRefreshTask; values of any other type are skipped.
 */
package app.media.ui

import kotlinx.coroutines.flow.filterIsInstance
import com.syneza.statussaver.ui.fragments.status.wa.AudioFragment
import app.status.MediaFlows
import kotlinx.coroutines.flow.collectLatest

class AudioAdapterRefreshLauncher(private val fragment: AudioFragment) {

    suspend operator fun invoke() {
        MediaFlows.refreshFlow.filterIsInstance<Number>()
            .collectLatest { AudioAdapterRefreshTask(fragment)(it) }
    }
}
