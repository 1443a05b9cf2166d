/*
 * Collects the shared refresh flow for a videos fragment and redraws the whole list when the value
 * is 0 or 1. Values that are not numbers are dropped, and collectLatest cancels an unfinished
 * handler when a newer value arrives.
 */
package app.media.ui

import com.syneza.statussaver.ui.fragments.status.wa.VideosFragment
import kotlinx.coroutines.flow.filterIsInstance
import app.status.MediaFlows
import kotlinx.coroutines.flow.collectLatest

class VideosFlowSuspend(
        private val fragment: VideosFragment
) {
    suspend fun run() {
        MediaFlows.refreshFlow.filterIsInstance<Number>().collectLatest { value ->
            val state = value.toInt()
            if (state == 0 || state == 1) {
                fragment.adapter.notifyDataSetChanged()
            }
        }
    }
}
