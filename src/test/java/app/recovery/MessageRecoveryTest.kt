package app.recovery

import com.syneza.statussaver.ui.activities.setting.useFakeUpdateManager
import android.app.Notification
import android.content.ClipboardManager
import android.widget.TextView
import com.syneza.statussaver.R
import com.syneza.statussaver.utils.localdb.AppDatabase
import kotlinx.coroutines.runBlocking
import org.robolectric.shadows.ShadowDialog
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
import androidx.work.impl.WorkManagerImpl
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
 * WhatsApp notifications posted to the app's notification listener are stored as recovered
 * messages, listed one readable row a chat in the messages tab of the home screen and, tapped,
 * drawn in their chat, where a long press opens the selection bar whose Copy and Delete work.
 */
@RunWith(RobolectricTestRunner::class)
class MessageRecoveryTest {
    // WorkManager is left as a new process finds it, so a later test that starts the app can set it up again.
    @After fun tearDown() { stopKoin(); WorkManagerImpl.setDelegate(null) }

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
        fun post(tag: String, title: String, text: String, row: Long, vararg lines: String) {
            val notification = Notification.Builder(context, "messages")
                .setSmallIcon(android.R.drawable.sym_def_app_icon)
                .setLargeIcon(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888))
                .setContentTitle(title)
                .setContentText(text)
                .build()
            notification.extras.putLong("last_row_id", row)
            // A group's notification lists its last messages, each with its sender.
            if (lines.isNotEmpty()) notification.extras.putCharSequenceArray("android.textLines", arrayOf(*lines))
            listener.onNotificationPosted(
                StatusBarNotification("com.whatsapp", "com.whatsapp", 1, tag, Process.myUid(), 0,
                    notification, Process.myUserHandle(), null, System.currentTimeMillis())
            )
        }
        post("chat-ann", "Ann", "see you at six", 42)
        post("chat-ben", "Ben", "on my way", 43)
        post("group-family", "Family", "2 new messages", 44, "Ann: hi", "Ben: dinner at eight?")

        // What WorkManager's startup provider does on a device (library manifests are not merged),
        // unless an earlier test of this sandbox did.
        if (!WorkManager.isInitialized()) WorkManager.initialize(context, Configuration.Builder().build())
        useFakeUpdateManager()
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        var fragment: MessagesFragment? = null
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            fragment = fragments(activity).filterIsInstance<MessagesFragment>().firstOrNull()
            if (fragment != null && fragment.messages.map { it.tag }.containsAll(listOf("chat-ann1", "chat-ben1", "group-family1"))) break
            Thread.sleep(100)
        }
        // One row per chat; the tag is the notification tag with the app number (1 for WhatsApp).
        val messages = fragment!!.messages
        val position = messages.indexOfFirst { it.tag == "chat-ann1" }
        assertEquals("see you at six", messages[position].message)
        assertTrue(File(messages[position].profileIcon).exists())
        assertEquals(messages.size, fragment.recoveryAdapter.itemCount)
        assertEquals("Ben: dinner at eight?", messages.single { it.tag == "group-family1" }.message)

        // On the recovery tab the chats are rows below the tab strip, one under the other, each
        // with its picture, sender and message side by side.
        activity.findViewById<View>(R.id.navSaved).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val list = fragment.binding!!.recoveryMessage
        assertTrue(list.isShown)
        fun top(view: View) = IntArray(2).also { view.getLocationInWindow(it) }[1]
        val tabs = activity.findViewById<View>(R.id.rcvTabLayout)
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        assertTrue(rows.size >= 2 && top(rows[0]) >= top(tabs) + tabs.height)
        rows.zipWithNext().forEach { (above, below) -> assertTrue(below.top >= above.bottom) }
        // Rows other tests leave in the database may come first.
        list.scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idle()
        val row = list.findViewHolderForAdapterPosition(position)!!.itemView
        val name = row.findViewById<TextView>(R.id.senderName)
        val text = row.findViewById<TextView>(R.id.messageTextView)
        assertEquals("Ann", name.text.toString())
        assertEquals("see you at six", text.text.toString())
        assertTrue(name.left >= row.findViewById<View>(R.id.profileIcon).right && text.top >= name.bottom)

        // A tap on the chat opens it in SylaNoActivity, which draws the chat's stored messages.
        row.performClick()
        val chatIntent = shadowOf(activity).nextStartedActivity
        val chat = Robolectric.buildActivity(SylaNoActivity::class.java, chatIntent).setup().get()
        for (i in 0 until 50) {
            shadowOf(Looper.getMainLooper()).idle()
            if (chat.messages.isNotEmpty()) break
            Thread.sleep(100)
        }
        assertEquals(listOf("see you at six"), chat.messages.map { it.message })
        val binding = chat.binding!!
        fun chatRow() = binding.recyclerView.getChildAt(0)
        assertEquals("see you at six", chatRow().findViewById<TextView>(R.id.messageTitle).text.toString())
        assertTrue(chatRow().isShown && top(chatRow()) >= top(binding.toolbar) + binding.toolbar.height)

        // A long press swaps the toolbar for the selection bar; Copy puts the message on the
        // clipboard and closes the selection.
        chatRow().performLongClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(binding.toolbarSelection.isShown && !binding.toolbar.isShown)
        binding.statusViewIconCopy.performClick()
        val clipboard = chat.getSystemService(ClipboardManager::class.java)
        assertTrue(clipboard.primaryClip!!.getItemAt(0).text.endsWith("] : see you at six"))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(binding.toolbar.isShown && !binding.toolbarSelection.isShown)
        // Delete asks first, then removes the selected message from the stored chat.
        chatRow().performLongClick()
        binding.statusViewWasteBinIcon.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnDelete).performClick()
        val dao = AppDatabase.getInstance(context).messageDao()
        var left = listOf("see you at six")
        for (i in 0 until 50) {
            shadowOf(Looper.getMainLooper()).idle()
            left = runBlocking { dao.messagesWithTag("chat-ann1") }.map { it.message!! }
            if (left.isEmpty()) break
            Thread.sleep(100)
        }
        assertEquals(emptyList<String>(), left)
        // The database lives on through the test JVM; later tests expect their own rows only.
        runBlocking { (dao.messagesWithTag("chat-ben1") + dao.messagesWithTag("group-family1")).forEach { dao.delete(it) } }
    }
}
