package mediaactions

import app.status.MediaFlows
import com.syneza.statussaver.ui.fragments.status.business.AllWBMediaFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance

/**
 * Collects the integer events of [MediaFlows.refreshFlow] and passes them to [collectMediaCount].
 */
internal suspend fun AllWBMediaFragment.collectMediaFlow() {
    // collectLatest cancels an unfinished handler when a newer count arrives; non-Int events are
    // skipped.
    MediaFlows.refreshFlow.filterIsInstance<Int>().collectLatest { mediaCount: Int ->
        collectMediaCount(mediaCount)
    }
}
