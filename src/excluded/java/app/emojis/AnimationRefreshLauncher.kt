package app.emojis

import app.flows.RefreshFlowWrapper
import app.status.MediaFlows
import com.syneza.statussaver.ui.fragments.stickers.AnimationFragment
import kotlinx.coroutines.flow.collectLatest

suspend fun launchAnimationRefresh(fragment: AnimationFragment) {



    // collectLatest cancels an unfinished refresh when a newer value arrives.
    RefreshFlowWrapper(MediaFlows.refreshFlow, 23).collectLatest{refreshAdapter(it, fragment)}
}
