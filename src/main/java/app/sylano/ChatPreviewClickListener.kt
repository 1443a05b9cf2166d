/*
 * Handles three click actions on the chat preview screen, chosen by the mode given at
 * construction. Mode 0 sends the typed text as a reply through the matching notification's reply
 * action, then appends it to the chat list. Mode 1 and any other mode move the search to a message
 * matching the adapter's selection text, above or below the visible rows. Every branch reads
 * shared state from SylaNoActivity at click time: currentModel(), notifications, messages and
 * recoveryAdapter.
 */
package app.sylano

import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.core.app.NotificationCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.notifications.isReplyKey
import app.reply.ReplyAction
import app.support.AppUtils
import app.utils.AppHelpers
import app.text.getTrimmedText
import app.status.StatusFiles.showSnackbar
import app.support.setViewVisible
import com.syneza.statussaver.R
import com.syneza.statussaver.databinding.ActivityChatPreviewBinding
import com.syneza.statussaver.models.gallery.MessageRecovery
import com.syneza.statussaver.models.notifcation.SaveSbnModel
import com.syneza.statussaver.ui.activities.recoveryMessages.SylaNoActivity
import java.text.DateFormat
import java.util.Date
import java.util.Locale

/**
 * mode is fixed per instance and picks the branch on each click; because the listener holds the
 * activity and binding, it sees their current state when clicked, not when built.
 */
class ChatPreviewClickListener(private val mActivity: SylaNoActivity,private val binding : ActivityChatPreviewBinding,private val mode : Int) : View.OnClickListener {
    /**
     * Binding-first constructor for the send button; it always uses mode 0.
     */
    constructor(binding : ActivityChatPreviewBinding, mActivity: SylaNoActivity) : this(mActivity,binding,0)
    override fun onClick(v: View) {
     when(mode){
          0->{
              val activity = mActivity
              AppHelpers.hideViewDelayedLong(binding.ivSendMessage)
              // If the selection toolbar is showing, sending a message first ends selection mode
              // by clearing the activity's flag.
              if (binding.toolbarSelection.visibility == View.VISIBLE) {
                  activity.isSelectionMode = false
              }

              val sendMessageEditText = binding.etSendMessage
              val text = sendMessageEditText.getTrimmedText()
              // The text is trimmed before this check, so input of only spaces counts as empty and
              // shows the snackbar instead of sending.
              if (text.isEmpty()) {
                  showSnackbar(activity.getString(R.string.enter_message), sendMessageEditText, false)
              } else {
                  val recoveryImage = binding.emptyRecoveryMessageImage
                  recoveryImage.setViewVisible(false)
                  val messageRecovery = MessageRecovery()
                  // Style 3 for both date and time is DateFormat.SHORT, so the display date uses
                  // the device locale's short form.
                  val dateFormat = DateFormat.getDateTimeInstance(3, 3)
                  val format = dateFormat.format(Date())
                  // received_time keeps epoch milliseconds as a string, separate from the
                  // formatted date kept for display.
                  messageRecovery.received_time = java.lang.System.currentTimeMillis().toString()
                  messageRecovery.sender_name = activity.currentModel().sender_name
                  messageRecovery.message = sendMessageEditText.getTrimmedText()
                  // isMe = 1 marks the record as an outgoing message.
                  messageRecovery.isMe = 1
                  messageRecovery.whatsApp = activity.currentModel().whatsApp
                  messageRecovery.date = format
                  messageRecovery.pkg = activity.currentModel().pkg
                  messageRecovery.tag = activity.currentModel().tag.plus(activity.currentModel().whatsApp)
                  // The id is random in 0..10000 inclusive, so two records can get the same id.
                  messageRecovery.messageId = (0..10000).random()
                  val notifications = activity.notifications
                  // With no stored notifications nothing is sent or added, and the typed text
                  // stays in the box.
                  if (notifications.isNotEmpty()) {
                      var notificationModel: SaveSbnModel? = null
                      val iterator = notifications.iterator()
                      // Linear scan for the first notification whose tag equals the current
                      // model's tag, ignoring case; with no match notificationModel stays null and
                      // the let block is skipped.
                      while (true) {
                          if (!iterator.hasNext()) {
                              break
                          }
                          val next = iterator.next()
                          if (next.tag.equals(activity.currentModel().tag, ignoreCase = true)) {
                              notificationModel = next
                              break
                          }
                      }
                      notificationModel?.let {
                          // sbnModel is asserted non-null here, outside the try block, so a null
                          // throws rather than being logged.
                          val notification = it.sbnModel!!.notification
                          val packageName = activity.packageName
                          // First look for an action whose remote input takes a reply
                          var replyAction = (0 until NotificationCompat.getActionCount(notification)).asSequence()
                              .map { index -> NotificationCompat.getAction(notification, index) }
                              .firstOrNull { action ->
                                  action?.remoteInputs?.any { input -> input.resultKey.isReplyKey } ?: false
                              }

                          if (replyAction == null) {
                              // Fall back to the wearable extender's actions
                              replyAction = NotificationCompat.WearableExtender(notification).actions.firstOrNull { action ->
                                  action.remoteInputs?.any { input ->
                                      input.resultKey.isReplyKey || input.resultKey.lowercase(Locale.getDefault()).contains("input")
                                  } ?: false
                              }
                          }

                          // value is null when neither the normal actions nor the wearable actions
                          // offered a reply input.
                          val value = replyAction?.let { action ->
                              ReplyAction(action, packageName)
                          }
                          // Any failure below, including value!! when no reply action was found,
                          // is caught and logged; the text then stays in the box and nothing is
                          // added to the list.
                          try {
                              val sb = messageRecovery
                              val sbnModel = it.sbnModel!!
                              // The tag is rebuilt from the notification's own tag, which may
                              // differ in case from the current model's since the match above
                              // ignores case.
                              sb.tag = sbnModel.tag.plus(activity.currentModel().whatsApp)
                              sb.profileIcon = activity.currentModel().profileIcon
                              val applicationContext = activity.applicationContext
                              value!!.sendReply(applicationContext, sendMessageEditText.getTrimmedText())
                              activity.viewModel.deleteMessage(messageRecovery)
                              sendMessageEditText.setText("")
                              // The record goes at the end of messages, so the insert notice and
                              // the scroll both use index size - 1.
                              activity.messages.add(messageRecovery)
                              activity.recoveryAdapter.notifyItemInserted(activity.messages.size - 1)
                              binding.chatPreviewRecycleView.scrollToPosition(activity.messages.size - 1)
                          } catch (e: Exception) {
                              Log.i("TAG", "CRAP $e")
                          }
                      }
                  }
              }
          }

         // Scans from the top for the first message containing the selection text, ignoring case,
         // and scrolls only if that match is above the first visible row. Example: first visible
         // row 5, matches at 2 and 8, so it scrolls to 2; with only a match at 8 the loop ends and
         // shows the toast.
         1->{
             val activity = mActivity
             val recoveryAdapter = activity.recoveryAdapter
             val recyclerView = binding.chatPreviewRecycleView
             val itemCount = recoveryAdapter.itemCount
             for (i in 0 until itemCount) {
                 if (recoveryAdapter.getItem(i).message.toString().contains(recoveryAdapter.selection.toString(), true)) {
                     // Needs the RecyclerView to use a LinearLayoutManager; any other manager
                     // throws ClassCastException here.
                     val layoutManager1: LinearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
                     val findFirstVisibleItemPosition = layoutManager1.findFirstVisibleItemPosition()
                     layoutManager1.findLastVisibleItemPosition()
                     if (i < findFirstVisibleItemPosition) {
                         try {
                             recyclerView.smoothScrollToPosition(i)
                         } catch (e: java.lang.Exception) {
                             e.printStackTrace()
                         }
                         // Returning stops the scan after one scroll and skips the toast.
                         return
                     }
                 }
             }
             // Reached when no match lies above the visible rows, including when the list is
             // empty.
             Toast.makeText(recyclerView.context,recyclerView.context.getString(R.string.no_matching_item_found),Toast.LENGTH_SHORT).show()

         }

         else->{
             // Any mode besides 0 and 1 scans from the last item backward and scrolls to the first
             // match after the last visible row, which is the lowest such match. Example: last
             // visible row 10, matches at 12 and 20, so it scrolls to 20.
             val activity = mActivity
             val recoveryAdapter = activity.recoveryAdapter
             val recyclerView = binding.chatPreviewRecycleView
             for (index in recoveryAdapter.itemCount - 1 downTo 0) {
                 val element = recoveryAdapter.getItem(index)
                 if (element.message.toString().contains(recoveryAdapter.selection.toString(), true)) {
                     val layoutManager = recyclerView.layoutManager
                     (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                     val findLastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                     if (index > findLastVisibleItemPosition) {
                         try {
                             recyclerView.smoothScrollToPosition(index)
                         } catch (e: Exception) {
                             e.printStackTrace()
                         }
                         return
                     }
                 }
             }
             // Shown when no match lies below the visible rows.
             Toast.makeText(recyclerView.context,recyclerView.context.getString(R.string.no_matching_item_found),Toast.LENGTH_SHORT).show()
         }
     }

    }
}
