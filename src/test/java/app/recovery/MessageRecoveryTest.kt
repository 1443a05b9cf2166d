package app.recovery

import android.app.Notification
import android.content.ComponentName
import android.graphics.Bitmap
import android.os.Looper
import android.os.Process
import android.provider.Settings
import android.service.notification.StatusBarNotification
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.work.Configuration
import androidx.work.WorkManager
import com.syneza.statussaver.ui.activities.main.HomeActivity
import com.syneza.statussaver.ui.activities.recoveryMessages.SylaNoActivity
import com.syneza.statussaver.ui.fragments.recovery.MessagesFragment
import com.syneza.statussaver.ui.service.NotificationListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * A WhatsApp notification posted to the app's notification listener is stored as a recovered
 * message shows in the messages tab of the home screen and, tapped, in its chat.
 */
@RunWith(RobolectricTestRunner::class)
class MessageRecoveryTest {
    @After fun tearDown() { stopKoin() }

    private fun fragments(activity: FragmentActivity): List<Fragment> {
        fun all(list: List<Fragment>): List<Fragment> = list.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }
        return all(activity.supportFragmentManager.fragments)
    }

    @Test
    fun whatsAppNotificationShowsInMessagesTab() {
        val context = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(context.contentResolver, "enabled_notification_listeners",
            ComponentName(context, NotificationListener::class.java).flattenToString())
        val listener = Robolectric.buildService(NotificationListener::class.java).create().get()
        val notification = Notification.Builder(context, "messages")
            .setSmallIcon(android.R.drawable.sym_def_app_icon)
            .setLargeIcon(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888))
            .setContentTitle("Ann")
            .setContentText("see you at six")
            .build()
        notification.extras.putLong("last_row_id", 42)
        listener.onNotificationPosted(
            StatusBarNotification("com.whatsapp", "com.whatsapp", 1, "chat-ann", Process.myUid(), 0,
                notification, Process.myUserHandle(), null, System.currentTimeMillis())
        )

        // What WorkManager's startup provider does on a device (library manifests are not merged).
        WorkManager.initialize(context, Configuration.Builder().build())
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        var fragment: MessagesFragment? = null
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            fragment = fragments(activity).filterIsInstance<MessagesFragment>().firstOrNull()
            if (fragment != null && fragment.messages.any { it.tag == "chat-ann1" }) break
            Thread.sleep(100)
        }
        // One row per chat; the tag is the notification tag with the app number (1 for WhatsApp).
        val messages = fragment!!.messages
        val position = messages.indexOfFirst { it.tag == "chat-ann1" }
        assertEquals("see you at six", messages[position].message)
        assertTrue(File(messages[position].profileIcon).exists())
        assertEquals(messages.size, fragment.recoveryAdapter.itemCount)
        assertEquals(View.VISIBLE, fragment.binding!!.recoveryMessage.visibility)

        // A tap on the chat opens it in SylaNoActivity, which lists the chat's stored messages.
        val list = fragment.binding!!.recoveryMessage
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        val chatIntent = shadowOf(activity).nextStartedActivity
        val chat = Robolectric.buildActivity(SylaNoActivity::class.java, chatIntent).setup().get()
        for (i in 0 until 50) {
            shadowOf(Looper.getMainLooper()).idle()
            if (chat.messages.isNotEmpty()) break
            Thread.sleep(100)
        }
        assertEquals(listOf("see you at six"), chat.messages.map { it.message })
    }
}
