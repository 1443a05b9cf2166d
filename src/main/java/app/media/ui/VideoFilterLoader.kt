/*
 * Listens for string values on the shared refresh flow and redraws the videos list when one equals
 * "video", in any case.
 */
package app.media.ui

import kotlinx.coroutines.flow.filterIsInstance
import app.status.MediaFlows
import com.syneza.statussaver.ui.fragments.status.wa.VideosFragment
import kotlinx.coroutines.flow.collectLatest

class VideoFilterLoader(private val fragment: VideosFragment) {
    suspend fun load() = MediaFlows.refreshFlow.filterIsInstance<String>().collectLatest { filter ->
        if ((filter as String?).equals("video", ignoreCase = true)) {
            // runCatching guards reading an adapter that may not be set yet. Nothing happens in
            // that case.
            if (runCatching { fragment.adapter }.getOrNull() != null) {
                fragment.adapter.notifyDataSetChanged()
            }
        }
    }
}
