/*
 * Listens on MediaFlows.refreshFlow for Int values only. For each value it dismisses the loading
 * dialog if one exists, then refetches messages for pendingCount. collectLatest cancels a handler
 * that is still running when a newer value arrives.
 */
package app.statussaver.recovery

import app.status.MediaFlows
import com.syneza.statussaver.ui.fragments.recovery.MessagesFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance

class MessagesLoadContinuation(private val fragment: MessagesFragment) {
  suspend fun invokeSuspend() {
    MediaFlows.refreshFlow.filterIsInstance<Int>().collectLatest {
                if (fragment.loadingDialog != null) {
                    fragment.toggleLoadingDialog(false)
                }
                fragment.sharedViewModel.fetchMessages(fragment.pendingCount)
            }
  }
}
