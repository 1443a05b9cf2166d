/*
 * Listens for numeric values on the shared refresh flow. When one is 0 or 1, it reloads images and
 * redraws the all-media list.
 */
package app.media.ui

import kotlinx.coroutines.flow.filterIsInstance
import app.status.MediaFlows
import com.syneza.statussaver.ui.fragments.status.wa.AllWhatsAppMediaFragment
import kotlinx.coroutines.flow.collectLatest

class MediaCountLoader(private val fragment: AllWhatsAppMediaFragment) {
    suspend fun load() = MediaFlows.refreshFlow.filterIsInstance<Number>().collectLatest { count ->
        val intValue = count.toInt()
        if (intValue == 0 || intValue == 1) {
            fragment.statusViewModel.loadImages(fragment.spanCount)
            fragment.adapter.notifyDataSetChanged()
        }
    }
}
