/*
 * Packs one notification's fields into a MessageRecovery and, when the message text is present,
 * hands it to a MessageRecoveryJob on an IO coroutine. The model takes the listener's iconPath and
 * unreadState as they are when run() executes.
 */
package app.notification

import com.syneza.statussaver.models.gallery.MessageRecovery
import com.syneza.statussaver.ui.service.NotificationListener
import com.syneza.statussaver.utils.localdb.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RecordMessageJob(
    title: String?,
    text: String?,
    date: String,
    type: Int,
    packageName: String,
    tag: String,
    listener: NotificationListener,
    rowId: Int
) {
  val title: String?

  val text: String?

  val date: String

  val type: Int

  val packageName: String

  val tag: String

  val listener: NotificationListener

  val rowId: Int

  init {
    this.title = title
    this.text = text
    this.date = date
    this.type = type
    this.packageName = packageName
    this.tag = tag
    this.listener = listener
    this.rowId = rowId
  }

  fun run() {
    val currentTimeMillis: Long = System.currentTimeMillis()
    val activeApp: Int = listener.unreadState
    // The stored tag is tag plus type: for example, tag "abc" with type 2 becomes "abc2", the same
    // key NotificationHandlerJob gives its SaveSbnModel.
    val model: MessageRecovery =
        MessageRecovery(
            0, title, text, currentTimeMillis
                .toString(), date, type, false, 0, packageName,
            tag + type, listener.iconPath, activeApp, rowId
        )
    listener.appPreferences.value.getBoolean("recover_message", false)
    val database: AppDatabase = AppDatabase.getDatabase(listener.applicationContext)
    // Messages with null text are never handed on for recovery.
    if (text != null) {
      val messageRecoveryJob: MessageRecoveryJob = MessageRecoveryJob(database, listener, model)
      CoroutineScope(Dispatchers.IO).launch { messageRecoveryJob.run() }
    }
  }
}
