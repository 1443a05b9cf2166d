package app.notification

import F.F_2
import F.H_2
import F.z_2
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.ContextWrapper
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import com.syneza.statussaver.R

class NotificationHelper(val context: Context) : ContextWrapper(context) {
  val notificationManager: NotificationManager =
      getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

  init {
    // Notification channels exist only from API 26, so older releases skip this block and register
    // none.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      // Registers the app's three notification channels, all using the default notification sound
      val soundUri: Uri? = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
      val channelList: ArrayList<NotificationChannel> = ArrayList()
      com.google.android.gms.ads.internal.util.a_2.s()
      val firstChannel: NotificationChannel = com.mbridge.msdk.playercommon.exoplayer2.util.a_2.d()
      com.mbridge.msdk.playercommon.exoplayer2.util.a_2.n(firstChannel)
      com.mbridge.msdk.playercommon.exoplayer2.util.a_2.C(firstChannel)
      com.mbridge.msdk.playercommon.exoplayer2.util.a_2.y(firstChannel)
      com.mbridge.msdk.playercommon.exoplayer2.util.a_2.o(firstChannel, soundUri)
      com.mbridge.msdk.playercommon.exoplayer2.util.a_2.D(firstChannel)
      channelList.add(firstChannel)
      com.google.android.gms.ads.internal.util.a_2.s()
      val secondChannel: NotificationChannel = com.mbridge.msdk.playercommon.exoplayer2.util.a_2.x()
      com.mbridge.msdk.playercommon.exoplayer2.util.a_2.n(secondChannel)
      com.mbridge.msdk.playercommon.exoplayer2.util.a_2.C(secondChannel)
      com.mbridge.msdk.playercommon.exoplayer2.util.a_2.y(secondChannel)
      com.mbridge.msdk.playercommon.exoplayer2.util.a_2.o(secondChannel, soundUri)
      com.mbridge.msdk.playercommon.exoplayer2.util.a_2.D(secondChannel)
      channelList.add(secondChannel)
      com.google.android.gms.ads.internal.util.a_2.s()
      val thirdChannel: NotificationChannel = com.mbridge.msdk.playercommon.exoplayer2.util.a_2.B()
      com.mbridge.msdk.playercommon.exoplayer2.util.a_2.y(thirdChannel)
      com.mbridge.msdk.playercommon.exoplayer2.util.a_2.o(thirdChannel, soundUri)
      channelList.add(thirdChannel)
      // All three channels go in one call after each is set up; the third gets fewer setup steps
      // than the first two.
      notificationManager.createNotificationChannels(channelList)
    }
  }

  companion object {
    /**
     * Returns the builder unbuilt, so the caller decides when to post it; title and content may be
     * null.
     */
    fun createNotification(
        notificationHelper: NotificationHelper,
        context: Context,
        title: String?,
        content: String?,
        autoCancel: Boolean,
        intent: PendingIntent?
    ): F_2 {
      val mBuilder: F_2 =
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // This channel id is used from API 26 on; older releases take no channel.
            F_2(context, "com.android.othermind.default_channel")
          } else {
            F_2(context, null)
          }
      mBuilder.t.icon = R.drawable.ic_stat_name
      mBuilder.e = F_2.b(title)
      mBuilder.f = F_2.b(content)
      mBuilder.k = true
      mBuilder.q = 1
      val style: z_2 = z_2(1)
      style.d = F_2.b(content)
      mBuilder.d(style)
      mBuilder.n = "call"
      mBuilder.d(H_2(1))
      mBuilder.c(autoCancel)
      // A null intent leaves the builder's existing value in place rather than clearing it.
      if (intent != null) {
        mBuilder.g = intent
      }
      mBuilder.j = 2
      return mBuilder
    }
  }
}
