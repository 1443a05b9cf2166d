package app.status2

import android.app.NotificationManager
import android.content.Context
import android.os.Environment
import android.os.FileObserver
import android.os.Looper
import android.provider.MediaStore
import app.gallery.StatusesTest
import com.syneza.statussaver.R
import com.syneza.statussaver.ui.service.MediaObserverService
import com.syneza.statussaver.utils.localdb.AppDatabase
import kotlinx.coroutines.runBlocking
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
import prefs.AppPreferences
import java.io.File

/**
 * Auto save and the new-status notification: with both settings on, the observer service saves a
 * status WhatsApp (or WhatsApp Business) moves into its .Statuses folder into Download/StatusDownload,
 * records it as saved and posts a "new status" notice.
 */
@RunWith(RobolectricTestRunner::class)
class AutoSaveTest {
    @After fun tearDown() { stopKoin() }

    @Test
    fun newStatusIsSavedAndNotified() {
        val context = RuntimeEnvironment.getApplication()
        val root = Environment.getExternalStorageDirectory()
        val statuses = File(root, "Android/media/com.whatsapp/WhatsApp/Media/.Statuses").apply { mkdirs() }
        val business = File(root, "Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses").apply { mkdirs() }
        Robolectric.setupContentProvider(StatusesTest.ExternalStorageDocuments::class.java, "com.android.externalstorage.documents")
        Robolectric.setupContentProvider(StatusesTest.MediaStoreDownloads::class.java, MediaStore.AUTHORITY)
        // As the settings switches store them.
        AppPreferences(context).putBoolean("auto_save", true)
        AppPreferences(context).putBoolean("new_status", true)

        val service = Robolectric.buildService(MediaObserverService::class.java).create().startCommand(0, 1).get()
        File(statuses, "s.jpg").writeBytes(byteArrayOf(7, 8, 9))
        File(business, "b.mp4").writeBytes(byteArrayOf(5))
        // The system reports a file WhatsApp moves into place as MOVED_TO (Robolectric's watcher does not).
        service.mediaObserver!!.onEvent(FileObserver.MOVED_TO, "s.jpg")
        val titles = shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            .allNotifications.map { it.extras.getCharSequence("android.title").toString() }
        assertTrue(titles.toString(), context.getString(R.string.new_image_status_available) in titles)
        service.statusObserver!!.onEvent(FileObserver.MOVED_TO, "b.mp4")

        // The copies and the records are written on IO threads.
        val downloads = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "StatusDownload")
        var saved = emptyList<String>()
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            val dao = AppDatabase.getInstance(context).statusDao()
            saved = runBlocking { dao.savedMediaByType(1) + dao.savedMediaByType(2) }.map { it.name }
            if (saved.size == 2) break
            Thread.sleep(50)
        }
        assertEquals(listOf("s.jpg", "b.mp4"), saved)
        assertTrue(File(downloads, "s.jpg").readBytes().contentEquals(byteArrayOf(7, 8, 9)))
        assertTrue(File(downloads, "b.mp4").readBytes().contentEquals(byteArrayOf(5)))
    }
}
