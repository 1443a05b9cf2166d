/*
 * Listens for string values on the shared refresh flow and redraws the whole-media list whenever
 * one equals "all", ignoring case.
 */
package app.media.ui

import kotlinx.coroutines.flow.filterIsInstance
import app.status.MediaFlows
import com.syneza.statussaver.ui.fragments.status.wa.AllWhatsAppMediaFragment
import kotlinx.coroutines.flow.collectLatest

class AllFilterLoader(private val fragment: AllWhatsAppMediaFragment) {
    /**
     * collectLatest cancels an unfinished block when a newer value arrives, and non-string
     * emissions are dropped before reaching it.
     */
    suspend fun load() = MediaFlows.refreshFlow.filterIsInstance<String>().collectLatest { filter ->
        if ((filter as String?).equals("all", ignoreCase = true)) {
            // Does nothing until the adapter is set.
            if (runCatching { fragment.adapter }.getOrNull() != null) {
                fragment.adapter.notifyDataSetChanged()
            }
        }
    }
}
