/*
 * Turns one posted status-bar notification into a saved record and a recovery job. run() drops
 * notifications with no tag, with the title "You" in any case, or from packages other than the
 * three listed. For the rest it sets the listener's unreadState, saves the large icon and keeps
 * its path in listener.iconPath, appends a SaveSbnModel to the shared savedNotifications, and then
 * launches a RecordMessageJob on the main dispatcher. RecordMessageJob reads iconPath and
 * unreadState from the listener, so both must be set before it starts.
 */
package app.notification

import android.app.Notification
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.graphics.drawable.Icon
import android.os.Bundle
import android.service.notification.StatusBarNotification
import app.helpers.AppUtils
import app.images.BitmapUtils
import com.syneza.statussaver.app.StatusSaver
import com.syneza.statussaver.models.notifcation.SaveSbnModel
import com.syneza.statussaver.ui.activities.recoveryMessages.SylaNoActivity
import com.syneza.statussaver.ui.service.NotificationListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.text.DateFormat
import java.util.Date

class NotificationHandlerJob(
    notificationListener: NotificationListener,
    sbn: StatusBarNotification?
) {
  val listener: NotificationListener

  val sbn: StatusBarNotification?

  init {
    listener = notificationListener
    this.sbn = sbn
  }

  fun run() {
    listener.iconPath = ""
    // Throws NullPointerException if the job was built with a null notification.
    val sbn: StatusBarNotification = this.sbn!!
    // Any notification with actions is remembered, even one filtered out below; the SaveSbnModel
    // later takes this stored notification, which may come from an earlier post.
    if (sbn.notification.actions != null) {
      listener.lastActionNotification = sbn
    }
    val sender: String? = sbn.notification.extras.getString("android.title")
    val tag: String? = sbn.tag
    if (tag == null || tag.length == 0) {
      return
    }
    // A null title gives false here, so it passes this check.
    if (sender.equals("You", true)) {
      return
    }
    if (sbn.packageName != "com.whatsapp" &&
        sbn.packageName != "com.whatsapp.w4b" &&
        sbn.packageName != "com.gbwhatsapp"
    ) {
      return
    }
    val packageName: String = sbn.packageName
    val notificationTag: String = sbn.tag
    // DateFormat style 3 is SHORT for both the date and the time.
    val currentDateTime: String =
        DateFormat.getDateTimeInstance(3, 3).format(Date())
    val extras: Bundle = sbn.notification.extras
    var prefType: Int = 1
    val activity = StatusSaver.appDelegate
    // prefType is 0 while SylaNoActivity is the app delegate and 1 otherwise; it becomes
    // unreadState.
    if (activity != null && activity is SylaNoActivity) {
      prefType = 0
    }
    listener.unreadState = prefType
    // Stores the sender's large icon and remembers its path on the listener
    synchronized(listener) {
      listener.iconPath = ""
      val notification: Notification? = sbn.notification
      if (notification != null) {
        val icon: Icon? = notification.getLargeIcon()
        if (icon != null) {
          val drawable: Drawable? = icon.loadDrawable(listener.applicationContext)
          var bitmap: Bitmap? = null
          if (drawable != null) {
            bitmap = BitmapUtils.toBitmap(drawable)
          }
          val fileName: String? = if (bitmap != null) BitmapUtils.saveBitmap(
              bitmap,
              listener.applicationContext,
              notificationTag
          ) else null
          // If there is no drawable or no saved file, fileName is null and toString() stores the
          // text "null" rather than an empty path.
          listener.iconPath = fileName.toString()
        }
      }
    }
    val title: String? = extras.getString("android.title")
    var text: String? = extras.getString("android.text")
    // A missing last_row_id extra reads as 0L; toInt() keeps only the low 32 bits of larger
    // values.
    val rowId: Int = extras.getLong("last_row_id").toInt()
    // 1 for WhatsApp, 2 for WhatsApp Business, 3 for GBWhatsApp
    val type: Int = when (packageName) {
      "com.gbwhatsapp" -> 3
      "com.whatsapp.w4b" -> 2
      else -> 1
    }
    try {
      NotificationListener.savedNotifications
          .add(
              SaveSbnModel(
                  title, listener
                  .lastActionNotification, currentDateTime, notificationTag + type, rowId
              )
          )
    } catch (e: Exception) {
      e.printStackTrace()
    }
    AppUtils.onNotificationSaved(listener.applicationContext)
    val messageLines: Array<CharSequence?>? = extras
        .getCharSequenceArray("android.textLines")
    if (messageLines != null && messageLines.size != 0) {
      // When the textLines extra is present and non-empty, its last line replaces android.text as
      // the message body.
      text = messageLines.last().toString()
    }
    CoroutineScope(Dispatchers.Main).launch {
      val recordMessageJob: RecordMessageJob = RecordMessageJob(
          title, text, currentDateTime, type, packageName,
          notificationTag,
          listener, rowId
      )
      recordMessageJob.run()
    }
  }
}
