package app.status2

import android.os.Environment
import android.os.FileObserver
import android.os.Looper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * The deleted-media watcher: it watches the WhatsApp media folder and its subfolders and keeps a
 * copy of each file WhatsApp moves in, under recovery/savedMedia.
 */
@RunWith(RobolectricTestRunner::class)
class RecoveryObserverTest {
    @After fun tearDown() { stopKoin() }

    @Test
    fun fileMovedIntoWatchedFolderIsCopied() {
        val context = RuntimeEnvironment.getApplication()
        val media = File(Environment.getExternalStorageDirectory(), "Android/media/com.whatsapp/WhatsApp/Media")
        val images = File(media, "WhatsApp Images").apply { mkdirs() }
        val observer = RecoveryObserver(media.path, context)
        observer.startWatching()
        // The folder scan runs on IO and starts one observer per folder on the main thread.
        for (i in 0 until 50) {
            shadowOf(Looper.getMainLooper()).idle()
            if (observer.observers?.size == 2) break
            Thread.sleep(100)
        }
        File(images, "IMG-1.jpg").writeText("jpeg")
        // The system reports a file WhatsApp moves into place as MOVED_TO to the folder's
        // observer (Robolectric's FileObserver reports only create, modify and delete).
        observer.observers!![1].onEvent(FileObserver.MOVED_TO, "IMG-1.jpg")
        val copy = File(context.filesDir, "recovery/savedMedia/IMG-1.jpg")
        for (i in 0 until 50) {
            if (copy.exists()) break
            Thread.sleep(100)
        }
        observer.stopWatching()
        assertEquals("jpeg", copy.readText())
    }
}
