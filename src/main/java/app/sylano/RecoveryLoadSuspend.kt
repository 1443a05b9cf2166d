package app.sylano

import androidx.lifecycle.viewModelScope
import app.recovery.HomeViewModel
import app.recovery.TagRecoveryCoroutine
import kotlinx.coroutines.launch

/**
 * Launches [TagRecoveryCoroutine] for [messageId] in the view model's scope.
 */
class RecoveryLoadSuspend(val viewModel: HomeViewModel, val messageId: String) {
    fun run() {
        // Returns at once. The work is cancelled when the view model is cleared.
        viewModel.viewModelScope.launch { TagRecoveryCoroutine(viewModel, messageId).invoke() }
    }
}
