package app.emojis

import app.flows.RefreshFlowWrapper
import app.status.MediaFlows
import com.syneza.statussaver.ui.fragments.stickers.AllStickersFragment
import kotlinx.coroutines.flow.collectLatest

/**
 * Suspends for as long as the refresh flow keeps emitting. Each new value cancels the collector's
 * unfinished run.
 */
suspend fun loadAllStickers(fragment: AllStickersFragment) {

    RefreshFlowWrapper(MediaFlows.refreshFlow, 22).collectLatest(AllStickersRefreshCollector(fragment))
}
