package app.status2

import com.syneza.statussaver.ui.activities.setting.useFakeUpdateManager
import android.content.ComponentName
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Environment
import android.os.FileObserver
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.recovery2.MediaRecoveryObserver
import app.status.StatusFiles
import com.google.android.material.tabs.TabLayout
import com.syneza.statussaver.R
import com.syneza.statussaver.models.gallery.MediaRecovery
import com.syneza.statussaver.ui.activities.main.HomeActivity
import com.syneza.statussaver.ui.activities.recoveryMessages.PreviewRecoveryMediaActivity
import com.syneza.statussaver.ui.fragments.recovery.RecoveryMediaFragment
import com.syneza.statussaver.ui.service.NotificationListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowStatFs
import java.io.ByteArrayOutputStream
import java.io.File

/**
 * Deleted media: the home screen starts the watchers of the WhatsApp media folders; a file WhatsApp
 * moves in is copied under recovery/savedMedia/Whatsapp, and once WhatsApp deletes it the copy is
 * moved to recovery/recover/Whatsapp, listed on the recovery tab's Media page and opened in the
 * recovered-media viewer, whose Save keeps a copy in Pictures/RecoverMedia and whose Delete, once
 * confirmed, removes the recovered file from the Media page.
 */
@RunWith(RobolectricTestRunner::class)
class RecoveryObserverTest {
    // WorkManager is left as a new process finds it, so a later test that starts the app can set it up again, and
    // FileProvider's static cache of folders (the viewer's Save fills it) forgets this test's data folders.
    @After fun tearDown() {
        stopKoin()
        WorkManagerImpl.setDelegate(null)
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    private fun idleUntil(condition: () -> Boolean) {
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(50)
        }
    }

    /** Taps the shown view under [root] that reads [label]. */
    private fun tap(root: View, label: String) {
        fun find(view: View): View? = if (view is TextView && view.text.toString() == label && view.isShown) view
            else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
        (find(root) ?: throw AssertionError("nothing on screen reads '$label'")).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun deletedWhatsAppMediaShowsOnMediaPage() {
        val context = RuntimeEnvironment.getApplication()
        // The folders WhatsApp writes to (StatusFiles builds its paths once per test JVM) and free
        // space for the copies.
        StatusFiles.waImagesDir.mkdirs()
        StatusFiles.waVideoDir.mkdirs()
        ShadowStatFs.registerStats(context.filesDir, 1000, 1000, 1000)
        Settings.Secure.putString(context.contentResolver, "enabled_notification_listeners",
            ComponentName(context, NotificationListener::class.java).flattenToString())
        // What WorkManager's startup provider does on a device (library manifests are not merged),
        // unless an earlier test of this sandbox did.
        if (!WorkManager.isInitialized()) WorkManager.initialize(context, Configuration.Builder().build())
        useFakeUpdateManager()
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val activity = controller.get()
        val watchers = listOf(StatusFiles.waImagesDir, StatusFiles.waVideoDir).map { folder ->
            activity.recoveryObservers.filterIsInstance<MediaRecoveryObserver>().single { it.rootPath == folder.path }
        }
        // The watchers start their folder observers on the main thread after a scan on IO.
        for (i in 0 until 10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }

        val jpeg = ByteArrayOutputStream().also {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.JPEG, 90, it)
        }.toByteArray()
        val image = File(StatusFiles.waImagesDir, "IMG-20240101-WA0001.jpg").apply { writeBytes(jpeg) }
        val video = File(StatusFiles.waVideoDir, "VID-20240101-WA0002.mp4").apply { writeText("mp4") }
        // The system reports a file WhatsApp moves into place as MOVED_TO with the folder's path
        // (Robolectric's FileObserver reports only create, modify and delete).
        watchers[0].onEvent(FileObserver.MOVED_TO, image.path)
        watchers[1].onEvent(FileObserver.MOVED_TO, video.path)
        val saved = File(context.filesDir, "recovery/savedMedia/Whatsapp")
        idleUntil { File(saved, image.name).exists() && File(saved, video.name).exists() }
        assertTrue(File(saved, image.name).readBytes().contentEquals(jpeg))
        // WhatsApp deletes both; the folder observers report DELETE.
        image.delete()
        video.delete()
        val recovered = File(context.filesDir, "recovery/recover/Whatsapp")
        idleUntil { File(recovered, image.name).exists() && File(recovered, video.name).exists() }
        assertEquals("mp4", File(recovered, video.name).readText())

        // The recovery tab's Media page lists them.
        activity.findViewById<View>(R.id.navSaved).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<TabLayout>(R.id.rcvTabLayout).getTabAt(1)!!.view.performClick()
        fun fragments(list: List<Fragment>): List<Fragment> = list.flatMap { listOf(it) + fragments(it.childFragmentManager.fragments) }
        val media = fragments(activity.supportFragmentManager.fragments).filterIsInstance<RecoveryMediaFragment>().single()
        idleUntil { media.items.map { it.recoverImageName }.containsAll(listOf(image.name, video.name)) }
        assertTrue(media.binding!!.recyclerView.isShown)
        // A tap on each opens it in the recovered-media viewer: the image in the zoomable view,
        // the video in the player.
        val list = media.binding!!.recyclerView
        for (file in listOf(image, video)) {
            val position = media.items.indexOfFirst { it.recoverImageName == file.name }
            list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
            val preview = shadowOf(activity).nextStartedActivity
            assertEquals(PreviewRecoveryMediaActivity::class.java.name, preview.component!!.className)
            val viewerController = Robolectric.buildActivity(PreviewRecoveryMediaActivity::class.java, preview).setup()
            val viewer = viewerController.get()
            assertEquals(File(recovered, file.name).path, viewer.media!!.recoverImage)
            assertTrue(if (file == image) viewer.binding!!.zoomImage.isShown else viewer.binding!!.playerView.isShown)
            if (file == video) {
                tap(viewer.window.decorView, "Save")
                val copy = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "RecoverMedia/${video.name}")
                assertEquals("mp4", copy.readText())
                tap(viewer.window.decorView, "Delete")
                tap(ShadowDialog.getLatestDialog().window!!.decorView, "Delete")
                assertTrue(viewer.isFinishing)
                assertFalse(File(recovered, video.name).exists())
                idleUntil { media.items.none { it.recoverImageName == video.name } }
                assertEquals(listOf(image.name), media.items.map { it.recoverImageName }.filter { it == image.name || it == video.name })
            }
            viewerController.pause().stop().destroy()
        }
        controller.pause().stop().destroy()
    }
}
