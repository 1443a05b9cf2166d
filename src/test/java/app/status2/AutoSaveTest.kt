package app.status2

import android.app.NotificationManager
import android.content.Context
import android.os.Environment
import android.os.FileObserver
import android.os.Looper
import android.provider.MediaStore
import app.gallery.StatusesTest
import app.status.StatusFiles
import com.syneza.statussaver.R
import com.syneza.statussaver.ui.service.MediaObserverService
import com.syneza.statussaver.utils.localdb.AppDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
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
        // The folders the observers watch (StatusFiles builds its paths once per test JVM, so in a
        // longer run they can lie under an earlier test's storage root).
        StatusFiles.getStatusDir(1).mkdirs()
        StatusFiles.getStatusDir(2).mkdirs()
        Robolectric.setupContentProvider(StatusesTest.ExternalStorageDocuments::class.java, "com.android.externalstorage.documents")
        Robolectric.setupContentProvider(StatusesTest.MediaStoreDownloads::class.java, MediaStore.AUTHORITY)
        // As the settings switches store them.
        AppPreferences(context).putBoolean("auto_save", true)
        AppPreferences(context).putBoolean("new_status", true)

        val controller = Robolectric.buildService(MediaObserverService::class.java).create().startCommand(0, 1)
        val service = controller.get()
        File(statuses, "auto.jpg").writeBytes(byteArrayOf(7, 8, 9))
        File(business, "auto.mp4").writeBytes(byteArrayOf(5))
        // The system reports a file WhatsApp moves into place as MOVED_TO (Robolectric's watcher does not).
        service.mediaObserver!!.onEvent(FileObserver.MOVED_TO, "auto.jpg")
        val titles = shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            .allNotifications.map { it.extras.getCharSequence("android.title").toString() }
        assertTrue(titles.toString(), context.getString(R.string.new_image_status_available) in titles)
        service.statusObserver!!.onEvent(FileObserver.MOVED_TO, "auto.mp4")

        // The copies and the records are written on IO threads.
        val downloads = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "StatusDownload")
        var saved = emptyList<String>()
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            val dao = AppDatabase.getInstance(context).statusDao()
            saved = runBlocking { dao.savedMediaByType(1) + dao.savedMediaByType(2) }.map { it.name }
            if (saved.containsAll(listOf("auto.jpg", "auto.mp4"))) break
            Thread.sleep(50)
        }
        controller.destroy()
        assertTrue(saved.toString(), saved.containsAll(listOf("auto.jpg", "auto.mp4")))
        assertTrue(File(downloads, "auto.jpg").readBytes().contentEquals(byteArrayOf(7, 8, 9)))
        assertTrue(File(downloads, "auto.mp4").readBytes().contentEquals(byteArrayOf(5)))
        // The database object lives on through the test JVM; later tests expect their own rows only.
        runBlocking { AppDatabase.getInstance(context).statusDao().run { deleteByName("auto.jpg"); deleteByName("auto.mp4") } }
    }
}
