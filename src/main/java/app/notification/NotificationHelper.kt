/*
 * Registers the app's notification channels each time a helper is built and creates notifications
 * that post on the first of them. On API 26 and later, construction registers three channels with
 * the NotificationManager. The static createNotification returns a NotificationCompat.Builder
 * aimed at the default channel id, so that channel must exist before the built notification is
 * posted. The instance method forwards to the static one, passing itself as the helper.
 */
package app.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.ContextWrapper
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import com.syneza.statussaver.R

class NotificationHelper(val context: Context) : ContextWrapper(context) {
  val notificationManager: NotificationManager =
      getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

  init {
    // Channels exist only from API 26 onward; on older versions nothing is registered, and the
    // builder below uses the channel-less constructor.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      // Registers the app's three notification channels, all using the default notification sound
      val soundUri: Uri? = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
      val channelList: ArrayList<NotificationChannel> = ArrayList()
      // Only the first channel's id is known (the builder below posts on it); the ids and names
      // of the other two were baked into minified helpers and are named here by their order.
      val firstChannel: NotificationChannel = NotificationChannel(
          "com.android.othermind.default_channel", "Status Saver", NotificationManager.IMPORTANCE_HIGH
      )
      firstChannel.enableLights(true)
      firstChannel.enableVibration(true)
      firstChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
      // Sound settings only count when the channel is first created; calling
      // createNotificationChannels again on an existing id keeps the earlier sound and vibration.
      firstChannel.setSound(soundUri, soundAttributes())
      firstChannel.setShowBadge(true)
      channelList.add(firstChannel)
      val secondChannel: NotificationChannel = NotificationChannel(
          "com.android.othermind.second_channel", "Status Saver", NotificationManager.IMPORTANCE_HIGH
      )
      secondChannel.enableLights(true)
      secondChannel.enableVibration(true)
      secondChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
      secondChannel.setSound(soundUri, soundAttributes())
      secondChannel.setShowBadge(true)
      channelList.add(secondChannel)
      // Unlike the first two, this channel uses default importance and leaves lights, vibration
      // and badge at their defaults.
      val thirdChannel: NotificationChannel = NotificationChannel(
          "com.android.othermind.third_channel", "Status Saver", NotificationManager.IMPORTANCE_DEFAULT
      )
      thirdChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
      thirdChannel.setSound(soundUri, soundAttributes())
      channelList.add(thirdChannel)
      // Each new helper calls this with the same ids; existing channels are not duplicated.
      notificationManager.createNotificationChannels(channelList)
    }
  }

  /**
   * Marks each channel's sound as notification sonification, so it plays on the notification audio
   * stream.
   */
  private fun soundAttributes(): AudioAttributes = AudioAttributes.Builder()
      .setUsage(AudioAttributes.USAGE_NOTIFICATION)
      .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
      .build()

  /** The same builder for callers holding a helper instance. */
  fun createNotification(
      context: Context,
      title: String?,
      content: String?,
      autoCancel: Boolean,
      intent: PendingIntent?
  ): NotificationCompat.Builder = createNotification(this, context, title, content, autoCancel, intent)

  companion object {
    fun createNotification(
        notificationHelper: NotificationHelper,
        context: Context,
        title: String?,
        content: String?,
        autoCancel: Boolean,
        intent: PendingIntent?
    ): NotificationCompat.Builder {
      val mBuilder: NotificationCompat.Builder =
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // This id must match the first channel's id in init, or on API 26 and later the
            // notification targets a channel that was never created.
            NotificationCompat.Builder(context, "com.android.othermind.default_channel")
          } else {
            NotificationCompat.Builder(context)
          }
      mBuilder.setSmallIcon(R.drawable.ic_stat_name)
      mBuilder.setContentTitle(title)
      mBuilder.setContentText(content)
      mBuilder.setShowWhen(true)
      mBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
      val style: NotificationCompat.BigTextStyle = NotificationCompat.BigTextStyle()
      style.bigText(content)
      mBuilder.setStyle(style)
      mBuilder.setCategory("call")
      mBuilder.setStyle(NotificationCompat.DecoratedCustomViewStyle())
      mBuilder.setAutoCancel(autoCancel)
      if (intent != null) {
        mBuilder.setContentIntent(intent)
      }
      // Priority only takes effect on API 25 and below; on later versions the channel's importance
      // decides.
      mBuilder.setPriority(NotificationCompat.PRIORITY_MAX)
      return mBuilder
    }
  }
}
