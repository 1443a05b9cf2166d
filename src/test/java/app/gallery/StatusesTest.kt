package app.gallery

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.provider.DocumentsContract
import android.provider.MediaStore
import app.status.saveStatusesToDownloads
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

/**
 * WhatsApp and WhatsApp Business statuses under Android 11+: the status folders are read through their
 * granted SAF trees, a status is saved through MediaStore into Download/StatusDownload and then shows in
 * the saved list.
 */
@RunWith(RobolectricTestRunner::class)
class StatusesTest {
    @After fun tearDown() { stopKoin() }

    @Test
    fun statusesAreListedAndASavedOneShowsInTheSavedList() {
        val statuses = File(Environment.getExternalStorageDirectory(), "Android/media/com.whatsapp/WhatsApp/Media/.Statuses")
        statuses.mkdirs()
        File(statuses, "a.jpg").writeBytes(byteArrayOf(1, 2, 3))
        File(statuses, "b.mp4").writeBytes(byteArrayOf(4, 5))
        File(statuses, ".nomedia").createNewFile()
        val business = File(Environment.getExternalStorageDirectory(), "Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses")
        business.mkdirs()
        File(business, "c.jpg").writeBytes(byteArrayOf(6))
        Robolectric.setupContentProvider(ExternalStorageDocuments::class.java, "com.android.externalstorage.documents")
        Robolectric.setupContentProvider(MediaStoreDownloads::class.java, MediaStore.AUTHORITY)

        // The view model of the status tabs, from the app's Koin modules; the all-media tab's list.
        val viewModel = GlobalContext.get().get<RecoverViewModel>()
        viewModel.loadAllFiles(1)
        shadowOf(Looper.getMainLooper()).idle()
        val listed = viewModel.imagesState.value!!
        assertEquals(listOf("a.jpg", "b.mp4"), listed.map { it.name }.sorted())
        // The lists of the images and videos tabs.
        viewModel.loadImages(1)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("a.jpg"), viewModel.images.value!!.map { it.name })
        viewModel.loadVideos(0)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("b.mp4"), viewModel.deletedState.value!!.map { it.name })
        // The Business tabs read their folder on an IO thread.
        viewModel.checkForSafStatusFile()
        for (i in 0 until 100) {
            if (viewModel.allFilesSaf.value.isNotEmpty()) break
            Thread.sleep(50)
        }
        assertEquals(listOf("c.jpg"), viewModel.allFilesSaf.value.map { it.name })

        val video = listed.first { it.isVideo() }
        var result: Boolean? = null
        RuntimeEnvironment.getApplication().saveStatusesToDownloads(viewModel, arrayListOf(video)) { result = it }
        assertEquals(true, result)
        // StatusFiles.statusDownloadPath, built here as that object (made once per test JVM) builds it.
        val downloads = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "StatusDownload")
        assertTrue(File(downloads, "b.mp4").readBytes().contentEquals(byteArrayOf(4, 5)))

        // The database insert and the saved-list read run on IO threads.
        var saved = emptyList<String>()
        for (i in 0 until 100) {
            viewModel.loadSavedStatuses()
            Thread.sleep(50)
            saved = viewModel.savedStatuses.value.map { it.name }
            if (saved.isNotEmpty()) break
        }
        assertEquals(listOf("b.mp4"), saved)
    }

    /*
     * Stand-ins for the platform's providers. Their files are handed over as streams through the shadow
     * resolver: closing a ParcelFileDescriptor needs java.io opened to Robolectric on JDK 17.
     */

    /** The external storage documents provider: "primary:<path>" is a file under external storage. */
    class ExternalStorageDocuments : ContentProvider() {
        private fun file(id: String) = File(Environment.getExternalStorageDirectory(), id.removePrefix("primary:"))

        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): MatrixCursor {
            val id = DocumentsContract.getDocumentId(uri)
            val ids = if (uri.lastPathSegment == "children") file(id).list()!!.map { "$id/$it" } else listOf(id)
            val cursor = MatrixCursor(projection)
            ids.forEach { child ->
                shadowOf(context!!.contentResolver).registerInputStreamSupplier(
                    DocumentsContract.buildDocumentUriUsingTree(uri, child)) { FileInputStream(file(child)) }
                cursor.addRow(projection!!.map { if (it == DocumentsContract.Document.COLUMN_DISPLAY_NAME) file(child).name else child })
            }
            return cursor
        }

        override fun onCreate() = true
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    /** MediaStore: an insert makes the file RELATIVE_PATH/DISPLAY_NAME, "Download/x" under the public Downloads folder. */
    class MediaStoreDownloads : ContentProvider() {
        private var count = 0L

        override fun insert(uri: Uri, values: ContentValues?): Uri {
            val path = values!!.getAsString(MediaStore.MediaColumns.RELATIVE_PATH)
            val dir = File(Environment.getExternalStoragePublicDirectory(path.substringBefore('/')), path.substringAfter('/'))
            dir.mkdirs()
            val file = File(dir, values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME))
            val item = ContentUris.withAppendedId(uri, count++)
            shadowOf(context!!.contentResolver).registerOutputStreamSupplier(item) { FileOutputStream(file) }
            return item
        }

        override fun onCreate() = true
        override fun getType(uri: Uri): String? = null
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }
}
