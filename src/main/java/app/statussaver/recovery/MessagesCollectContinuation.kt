/*
 * Starts a message fetch for the fragment's pendingCount, then suspends while collecting the
 * HomeViewModel's uiState with a RecoveryFlowCollector in mode 4. The fetch is requested before
 * collection begins.
 */
package app.statussaver.recovery

import app.recovery.HomeViewModel
import app.recovery.RecoveryFlowCollector
import com.syneza.statussaver.ui.fragments.recovery.MessagesFragment

class MessagesCollectContinuation(private val fragment: MessagesFragment, private val flowHolder: HomeViewModel) {
  suspend fun invokeSuspend() {
                        fragment.sharedViewModel.fetchMessages(fragment.pendingCount)

                        // Collects the state held by the HomeViewModel
                        flowHolder.uiState.collect(RecoveryFlowCollector(fragment, 4))
  }
}
