/*
 * Keeps the open chat in step with refreshed recovery data by collecting MediaFlows.refreshFlow
 * and reacting only to MessageRecovery items whose tag matches the activity's current recovery.
 * run suspends for as long as the flow emits, so it must run inside a coroutine.
 */
package app.sylano

import app.status.MediaFlows
import app.support.AppUtils
import com.syneza.statussaver.models.gallery.MessageRecovery
import com.syneza.statussaver.ui.activities.recoveryMessages.SylaNoActivity
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance

/**
 * Collects refreshed messages and updates the chat list when one belongs to the opened chat.
 */
class RecoveryCollectSuspend(val activity: SylaNoActivity) {
    suspend fun run() {
        // collectLatest cancels the handling of an item still running when the next one arrives;
        // items of other types are dropped by filterIsInstance.
        MediaFlows.refreshFlow.filterIsInstance<MessageRecovery>().collectLatest { value ->
            val recovery = value
            if (activity.type == 0) {
                // Tags are compared ignoring case.
                if (recovery.tag.equals(activity.currentRecovery().tag, true)) {
                    val execute = activity.binding
                    if (execute != null) {
                        val binding = execute.recyclerView
                        if (binding != null) {
                            val adapter = binding.getAdapter()
                            if (adapter != null) {
                                adapter.notifyDataSetChanged()
                            }
                            // Smooth-scrolls to the newest message; an empty list gives position
                            // -1.
                            binding.smoothScrollToPosition(activity.messages.size - 1)
                        }
                    }
                    // A refresh also ends selection mode on screen by swapping the selection
                    // toolbar for the normal one.
                    val binding2 = activity.binding
                    if (binding2 != null) {
                        val binding4 = binding2.toolbarSelection
                        if (binding4 != null) {
                            AppUtils.setViewVisible(binding4, false)
                        }
                    }
                    val binding3 = activity.binding
                    if (binding3 != null) {
                        val toolbar2 = binding3.toolbar
                        if (toolbar2 != null) {
                            AppUtils.setViewVisible(toolbar2, true)
                        }
                    }
                }
            } else if (recovery.tag.equals(activity.currentRecovery().tag, true)
                && activity.type == recovery.whatsApp
            ) {
                // For other types, the item's whatsApp value must also equal the type, and the
                // list only jumps to its end, with no adapter refresh or toolbar change.
                val execute = activity.binding
                if (execute != null) {
                    val binding = execute.recyclerView
                    if (binding != null) {
                        binding.scrollToPosition(activity.messages.size - 1)
                    }
                }
            }
        }
    }
}
