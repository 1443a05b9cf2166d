/*
 * Hands one captured message to RecoverMessages. run() builds a CacheRepository from the database
 * and the listener's application context, starts the recovery on an IO coroutine, then clears the
 * listener's iconPath.
 */
package app.notification

import android.content.Context
import app.gallery2.CacheRepository
import app.gallery2.RecoverMessages
import com.syneza.statussaver.models.gallery.MessageRecovery
import com.syneza.statussaver.ui.service.NotificationListener
import com.syneza.statussaver.utils.localdb.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MessageRecoveryJob(
    mDb: AppDatabase,
    listener: NotificationListener,
    messageRecovery: MessageRecovery
) {
  val mDb: AppDatabase

  val listener: NotificationListener

  val tempModel: MessageRecovery

  init {
    this.mDb = mDb
    this.listener = listener
    this.tempModel = messageRecovery
  }

  fun run() {
    val context: Context = listener.applicationContext
    val cacheRepository: CacheRepository = CacheRepository(mDb, context)
    CoroutineScope(Dispatchers.IO).launch {
      RecoverMessages(cacheRepository, tempModel).run()
    }
    // Runs right after launch, not after recovery ends; tempModel already holds the icon path it
    // was built with, so clearing it here leaves this message unchanged.
    listener.iconPath = ""
  }
}
