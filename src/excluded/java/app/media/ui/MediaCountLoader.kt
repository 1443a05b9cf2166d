package app.media.ui

import app.flows.FlowOperator
import app.status.MediaFlows
import com.syneza.statussaver.ui.fragments.status.wa.AllWhatsAppMediaFragment
import kotlinx.coroutines.flow.collectLatest

class MediaCountLoader(private val fragment: AllWhatsAppMediaFragment) {
    suspend fun load() = FlowOperator(MediaFlows.refreshFlow, 14).collectLatest { count ->
        val intValue = (count as Number).toInt()
        if (intValue == 0 || intValue == 1) {
            fragment.statusViewModel.loadImages(fragment.preferences.spanCount)
            fragment.adapter.notifyDataSetChanged()
        }
    }
}
