/*
 * Suspends for as long as the calling coroutine lives. collectLatest cancels a still-suspended
 * handler when a newer integer arrives.
 */
package mediaactions

import app.status.MediaFlows
import com.syneza.statussaver.databinding.FragmentMediaBinding
import com.syneza.statussaver.ui.fragments.status.business.SavedBusinessStatusFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance

/**
 * Collects the integer events of [MediaFlows.refreshFlow] and passes them to [collectDeleteResult].
 */
internal suspend fun SavedBusinessStatusFragment.launchDeleteResultCollector(
    binding: FragmentMediaBinding,
) {
    MediaFlows.refreshFlow.filterIsInstance<Int>().collectLatest { deleteResult: Int ->
        collectDeleteResult(deleteResult, this, binding)
    }
}
