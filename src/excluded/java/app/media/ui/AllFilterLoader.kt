package app.media.ui

import app.flows.FlowOperator
import app.status.MediaFlows
import com.syneza.statussaver.ui.fragments.status.wa.AllWhatsAppMediaFragment
import kotlinx.coroutines.flow.collectLatest

class AllFilterLoader(private val fragment: AllWhatsAppMediaFragment) {
    suspend fun load() = FlowOperator(MediaFlows.refreshFlow, 15).collectLatest { filter ->
        if ((filter as String?).equals("all", ignoreCase = true)) {
            // Does nothing until mediaAdapter is set.
            if (fragment.mediaAdapter != null) {
                fragment.adapter.notifyDataSetChanged()
            }
        }
    }
}
