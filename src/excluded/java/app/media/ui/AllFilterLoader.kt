package app.media.ui

import kotlinx.coroutines.flow.filterIsInstance
import app.status.MediaFlows
import com.syneza.statussaver.ui.fragments.status.wa.AllWhatsAppMediaFragment
import kotlinx.coroutines.flow.collectLatest

class AllFilterLoader(private val fragment: AllWhatsAppMediaFragment) {
    suspend fun load() = MediaFlows.refreshFlow.filterIsInstance<String>().collectLatest { filter ->
        if ((filter as String?).equals("all", ignoreCase = true)) {
            // Does nothing until mediaAdapter is set.
            if (fragment.mediaAdapter != null) {
                fragment.adapter.notifyDataSetChanged()
            }
        }
    }
}
