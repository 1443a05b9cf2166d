/*
 * Passes every Int posted on MediaFlows.refreshFlow to AllStickersRefreshCollector for the given
 * fragment.
 */
package app.emojis

import app.status.MediaFlows
import com.syneza.statussaver.ui.fragments.stickers.AllStickersFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance

suspend fun loadAllStickers(fragment: AllStickersFragment) {

    // filterIsInstance drops emissions that are not Int, and collectLatest cancels a running
    // collector call when a newer value arrives.
    MediaFlows.refreshFlow.filterIsInstance<Int>().collectLatest { AllStickersRefreshCollector(fragment, it) }
}
