package app.statussaver.recovery

import android.os.Build
import android.widget.TextView
import app.support.AppUtils
import app.utils.AppHelpers
import com.syneza.statussaver.R
import com.syneza.statussaver.models.gallery.MessageRecovery
import com.syneza.statussaver.ui.fragments.recovery.MessagesFragment
import java.util.Locale

/**
 * Applies a freshly loaded list of messages to the screen.
 */
class MessagesUpdateContinuation(private val fragment: MessagesFragment, private val items: List<MessageRecovery>) {
  fun invokeSuspend(): Unit? {
        // Returns null without touching any state once the view is gone.
        val binding = fragment.binding ?: return null

                        // The fragment's list is refilled in place. The adapter gets a copy, so
                        // later edits to fragment.messages do not change the submitted list.
                        fragment.messages.clear()
                        fragment.messages.addAll(items)
                        fragment.recoveryAdapter!!.submitList(fragment.messages.toMutableList())

                        // The first commit also posted a merged task (kind 15) 500 ms later; its
                        // body is not in the sources, so it is left out.

                        // Permission and auto-start state are read fresh on every update.
                        val isNotificationAccessDenied = !AppHelpers.isNotificationListenerEnabled(fragment)
                        val autoStartOn = fragment.preferences.getBoolean("autoStart", false)
                        val manufacturer = Build.MANUFACTURER.lowercase(Locale.ENGLISH)

                        binding.run {
                            // Xiaomi devices need auto-start enabled before messages can be captured.
                            if (!isNotificationAccessDenied && !autoStartOn && manufacturer == "xiaomi") {
                                // When access is denied, neither branch runs, and visibility stays
                                // as it was.
                                AppUtils.setViewVisible(permissionNotifications.root, true)
                                AppUtils.setViewVisible(recoveryMessage, false)
                                (permissionNotifications.secondView as TextView).text =
                                    fragment.getString(R.string.autostart_instructions)
                            } else if (!isNotificationAccessDenied) {
                                // Show the list or the empty state based on the loaded data.
                                if (items.isEmpty()) {
                                    // Show the empty state image.
                                    AppUtils.setViewVisible(recoveryMessage, false)
                                    // An empty result shows the empty-state image instead of an
                                    // empty list.
                                    AppUtils.setViewVisible(emptyRecoveryMessageImage, true)
                                } else {
                                    // Show the recycler view with the loaded items.
                                    AppUtils.setViewVisible(recoveryMessage, true)
                                    AppUtils.setViewVisible(emptyRecoveryMessageImage, false)
                                }
                            }
                        }
        return Unit
  }
}
