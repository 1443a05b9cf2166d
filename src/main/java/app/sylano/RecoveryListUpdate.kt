/*
 * Replaces the activity's messages with a new set and redraws the list, hiding the loading
 * animation and the selection toolbar.
 */
package app.sylano

import app.support.AppUtils
import com.syneza.statussaver.models.gallery.MessageRecovery
import com.syneza.statussaver.ui.activities.recoveryMessages.SylaNoActivity

class RecoveryListUpdate(
    val activity: SylaNoActivity,
    val messages: List<MessageRecovery>,
) {
    fun run() {
        // Cleared and refilled in place, so every holder of this list object sees the new items.
        activity.messages.clear()
        activity.messages.addAll(messages)
        val binding = activity.binding
        binding?.loadingAnimation?.let { AppUtils.setViewVisible(it, false) }
        activity.recoveryAdapter.notifyDataSetChanged()
        binding?.toolbarSelection?.let { AppUtils.setViewVisible(it, false) }
        binding?.toolbar?.let { AppUtils.setViewVisible(it, true) }
    }
}
