/*
 * Serves SylaNoActivity by mode: 0 returns the MessageRecovery passed as the model extra, 1
 * deletes the selected messages, and any other mode returns the type extra, which defaults to 0.
 * Deletion runs in the activity's main-thread scope and reports its end through SylaNoCallback.
 */
package app.sylano

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.recovery.MessageListCoroutine
import app.support.AppUtils
import com.syneza.statussaver.models.gallery.MessageRecovery
import com.syneza.statussaver.ui.activities.recoveryMessages.SylaNoActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Values read from the intent of [SylaNoActivity] and the deletion of the
 * selected messages, chosen by [mode].
 */
class ExtrasReader(val activity: SylaNoActivity, val mode: Int) : () -> Any? {
    override fun invoke(): Any? = when (mode) {
        // Throws if the extra is absent or holds another type.
        0 -> activity.intent.getSerializableExtra("model") as MessageRecovery

        1 -> {
            // Returns Unit at once. SylaNoCallback mode 2 runs when the job ends, whether it
            // completed, failed or was cancelled.
            activity.lifecycleScope.launch(Dispatchers.Main) { invokeLambda() }
                .invokeOnCompletion { SylaNoCallback(activity, 2).invoke(it) }
            Unit
        }

        else -> activity.intent.getIntExtra("type", 0)
    }

    private suspend fun invokeLambda() {
        val value = activity.viewModel
        // Collected before removeIf, so the deletion receives exactly the rows removed below.
        val list = activity.messages.filter { it.isSelected }
        // Launched in the view model's scope, so the deletion is not tied to the activity's
        // lifecycle.
        value.viewModelScope.launch { MessageListCoroutine(value, ArrayList(list)).invoke() }
        activity.messages.removeIf(SelectedFilter)
        activity.isSelectionMode = false
        withContext(Dispatchers.Main) {
            activity.recoveryAdapter.notifyDataSetChanged()
            // After the last message is removed, the empty-state image is shown.
            if (activity.messages.isNullOrEmpty()) {
                activity.lifecycleScope.launch(Dispatchers.Main) {
                    val binding = activity.binding
                    if (binding != null) {
                        AppUtils.setViewVisible(binding.emptyRecoveryMessageImage, true)
                    }
                }
            }
        }
    }
}
