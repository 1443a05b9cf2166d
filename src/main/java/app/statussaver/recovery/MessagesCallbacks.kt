/*
 * Handles pull-to-refresh and item actions for MessagesFragment by reading and writing the
 * fragment's state directly. A refresh clears the selection and then either shows the permission
 * panel or fetches messages through the shared view model. It also leaves selection mode and posts
 * MessagesDelayedTask mode 0 to stop the refresh indicator one second later. Item actions use
 * reloadPending as the selection-mode flag: a long press turns it on with one item selected. While
 * it is on and the selection is non-empty, a preview tap toggles that item instead of opening
 * SylaNoActivity.
 */
package app.statussaver.recovery

import android.content.Intent
import android.os.Build
import android.widget.TextView
import app.callbacks.ActionCallback
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.support.AppUtils
import app.utils.AppHelpers
import com.syneza.statussaver.R
import com.syneza.statussaver.models.gallery.MessageRecovery
import com.syneza.statussaver.ui.activities.recoveryMessages.SylaNoActivity
import com.syneza.statussaver.ui.fragments.recovery.MessagesFragment
import java.util.Locale

class MessagesCallbacks(private val fragment: MessagesFragment) : SwipeRefreshLayout.OnRefreshListener, ActionCallback {

    override fun onRefresh() {
        fragment.messagesViewModel.updateSelection(emptyList())

        // Nothing is fetched unless the notification listener is enabled; otherwise the
        // permission panel is shown.
        run {
            val isNotificationAccessDenied = !AppHelpers.isNotificationListenerEnabled(fragment)
            // Read up front, but it only matters when notification access is granted.
            val autoStartOn = fragment.preferences.getBoolean("autoStart", false)

            if (isNotificationAccessDenied) {
                fragment.binding?.permissionNotifications?.root?.let { AppUtils.setViewVisible(it, true) }
                fragment.binding?.recoveryMessage?.let { AppUtils.setViewVisible(it, false) }
                fragment.binding?.emptyRecoveryMessageImage?.let { AppUtils.setViewVisible(it, false) }
            } else {
                // Locale.ENGLISH keeps the lowercase comparison independent of the device
                // language.
                val manufacturer = Build.MANUFACTURER.lowercase(Locale.ENGLISH)
                // With access granted but the autoStart preference off on this manufacturer, the
                // permission panel is reused to show auto-start instructions, and no fetch
                // happens.
                if (!autoStartOn && manufacturer == "xiaomi") {
                    fragment.binding?.permissionNotifications?.root?.let { AppUtils.setViewVisible(it, true) }
                    fragment.binding?.recoveryMessage?.let { AppUtils.setViewVisible(it, false) }
                    fragment.binding?.permissionNotifications?.let {
                        (it.secondView as TextView).text = fragment.getString(R.string.autostart_instructions)
                    }
                } else {
                    fragment.binding?.permissionNotifications?.root?.let { AppUtils.setViewVisible(it, false) }
                    // This is the only refresh branch that fetches, passing pendingCount.
                    fragment.sharedViewModel.fetchMessages(fragment.pendingCount)
                }
            }
        }

        // Leave selection mode and clear all selections
        fragment.reloadPending = false
        // Runs on every refresh, whichever branch above was taken, matching the reset of
        // reloadPending.
        fragment.recoveryAdapter?.setAllSelected(fragment.messages, false)

        // Stop the swipe refresh indicator after a short delay
        fragment.binding?.swipeRefresh?.postDelayed(MessagesDelayedTask(fragment, 0), 1000)
    }

    override fun onItemAction(position: Int, value: Any?) {
        val action = value as String
        // Read before the action is known, so position must be a valid index of fragment.messages.
        val item = fragment.messages[position]

        when (action) {
            "preview" -> {
                // A tap opens the preview, unless selection mode is active
                if (fragment.reloadPending && fragment.recoveryAdapter!!.selectedItems.toList().isNotEmpty()) {
                    // Toggle the selection of the tapped item
                    val adapter = fragment.recoveryAdapter!!
                    // The toggled object comes from the adapter at the same position that indexes
                    // fragment.messages.
                    val selectedItem = adapter.getItem2(position) as MessageRecovery
                    selectedItem.isSelected = !selectedItem.isSelected
                    // Keeps selectedItems in step with the item's isSelected flag: a selected item
                    // is added and a deselected one is removed.
                    if (selectedItem.isSelected) {
                        adapter.selectedItems.add(selectedItem)
                    } else {
                        adapter.selectedItems.remove(selectedItem)
                    }
                    adapter.notifyItemChanged(position)
                    fragment.messagesViewModel.updateSelection(fragment.messages)
                } else {
                    // Open the chat preview
                    fragment.reloadPending = false
                    // Sends the message as the model extra and pendingCount as the type extra.
                    fragment.startActivity(
                        Intent(fragment.context, SylaNoActivity::class.java)
                            .putExtra("model", item)
                            .putExtra("type", fragment.pendingCount)
                    )
                    fragment.messagesViewModel.updateSelection(fragment.messages)
                }
            }

            "long_press" -> {
                // Enter selection mode with only the pressed item selected
                fragment.reloadPending = true
                val adapter = fragment.recoveryAdapter!!
                adapter.setAllSelected(fragment.messages, false)
                // Deselecting every item and emptying selectedItems first makes a long press end
                // with exactly one item selected, even if others were selected before.
                adapter.selectedItems.clear()
                fragment.messages[position].isSelected = true
                adapter.selectedItems.add(adapter.getItem2(position) as MessageRecovery)
                adapter.notifyItemChanged(position)
                fragment.messagesViewModel.updateSelection(fragment.messages)
            }
        }
    }
}
