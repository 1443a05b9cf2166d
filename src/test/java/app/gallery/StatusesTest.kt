package app.gallery

import com.syneza.statussaver.ui.activities.setting.useFakeUpdateManager
import android.app.Activity
import android.content.ComponentName
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.content.IntentFilter
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.gallery3.BindingViewHolder
import app.gallery3.MediaAdapter
import app.recovery.ui.MediaViewHolder
import app.status.MediaFlows
import app.status.StatusFiles
import app.status.saveStatusesToDownloads
import com.syneza.statussaver.R
import com.syneza.statussaver.models.gallery.Media
import com.syneza.statussaver.ui.activities.main.HomeActivity
import com.syneza.statussaver.ui.activities.main.LanguageActivity
import com.syneza.statussaver.ui.activities.preview.StatusPreviewActivity
import com.syneza.statussaver.ui.activities.startup.StartupActivity
import com.syneza.statussaver.ui.fragments.auth.HomeFragment
import com.syneza.statussaver.ui.fragments.status.WBStatusFragment
import com.syneza.statussaver.ui.fragments.status.business.AllWBMediaFragment
import com.syneza.statussaver.ui.fragments.status.business.SavedBusinessStatusFragment
import com.syneza.statussaver.ui.fragments.status.business.WBImagesFragment
import com.syneza.statussaver.ui.fragments.status.business.WbVideoFragment
import com.syneza.statussaver.ui.fragments.status.wa.AllWhatsAppMediaFragment
import com.syneza.statussaver.ui.fragments.status.wa.ImagesFragment
import com.syneza.statussaver.ui.fragments.status.wa.SavedFragment
import com.syneza.statussaver.ui.fragments.status.wa.StatusFragment
import com.syneza.statussaver.ui.fragments.status.wa.VideosFragment
import com.syneza.statussaver.utils.localdb.AppDatabase
import kotlinx.coroutines.runBlocking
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.time.Duration
import java.util.Calendar

/**
 * WhatsApp and WhatsApp Business statuses under Android 11+: the status folders are read through their
 * granted SAF trees, a status is saved through MediaStore into Download/StatusDownload and then shows in
 * the saved list.
 */
@RunWith(RobolectricTestRunner::class)
class StatusesTest {
    // WorkManager is left as a new process finds it, so a later test that starts the app can set it up again.
    @After fun tearDown() { stopKoin(); WorkManagerImpl.setDelegate(null) }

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

    /**
     * The status pages as a new user has them: from the launcher to home, the folder granted through
     * the permission dialog; on the WhatsApp and the Business page a long press and two taps select
     * three statuses, the selection toolbar saves them to Download/StatusDownload and shares them;
     * the Saved tab lists them, its chips filter images from videos and a selected saved status is
     * deleted; a tap on a status opens the preview at that status, on the Videos tabs too, where
     * the Business one saves a selected video; the preview opened there shows its buttons and saves.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun statusPagesSelectSaveShareDeleteAndPreview() {
        val root = Environment.getExternalStorageDirectory()
        val wa = listOf("wa1.jpg", "wa2.mp4", "wa3.jpg")
        val wb = listOf("wb1.jpg", "wb2.mp4", "wb3.jpg")
        File(root, "Android/media/com.whatsapp/WhatsApp/Media/.Statuses").apply { mkdirs() }
            .let { dir -> wa.forEach { File(dir, it).writeBytes(it.toByteArray()) } }
        File(root, "Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses").apply { mkdirs() }
            .let { dir -> wb.forEach { File(dir, it).writeBytes(it.toByteArray()) } }
        Robolectric.setupContentProvider(ExternalStorageDocuments::class.java, "com.android.externalstorage.documents")
        Robolectric.setupContentProvider(MediaStoreDownloads::class.java, MediaStore.AUTHORITY)
        val app = RuntimeEnvironment.getApplication()
        // WhatsApp Business is installed, so its page shows; WorkManager as its startup provider sets it up.
        val business = ComponentName("com.whatsapp.w4b", "com.whatsapp.w4b.Main")
        shadowOf(app.packageManager).addActivityIfNotPresent(business)
        shadowOf(app.packageManager).addIntentFilterForActivity(business, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
        // A status of each app saved yesterday, recorded as the app records a save.
        val downloads = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "StatusDownload").apply { mkdirs() }
        val yesterday = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -1) }.timeInMillis
        mapOf(1 to "wa0.jpg", 2 to "wb0.jpg").forEach { (type, name) ->
            val file = File(downloads, name).apply { writeText(name) }
            runBlocking { AppDatabase.getInstance(app).statusDao().insertAndGetId(Media(type = type, name = name, path = file.path, lastModifiedTime = yesterday)) }
        }

        useFakeUpdateManager()
        val language = follow(Robolectric.buildActivity(StartupActivity::class.java).setup().get()) as LanguageActivity
        language.binding!!.rvLanguages.getChildAt(0).performClick()
        language.binding!!.btnContinueLang.performClick()
        val home = follow(language) as HomeActivity
        // Allow, and the folder picker answers with Android/media: the grant is kept and the dialog closes.
        val permission = dialogWith(R.id.positiveButton)
        permission.findViewById<View>(R.id.positiveButton).performClick()
        shadowOf(home).receiveResult(shadowOf(home).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().setData(DocumentsContract.buildTreeDocumentUri("com.android.externalstorage.documents", "primary:Android/media")))
        until { !permission.isShowing }
        val pages = home.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<HomeFragment>().single()
        val fragments = pages.childFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
        val all = fragments.filterIsInstance<AllWhatsAppMediaFragment>().single()
        until { all.items.size == 3 && all.binding!!.recyclerView.childCount == 3 }
        assertTrue(!all.binding!!.saveEmpty.root.isShown)
        until { !all.binding!!.layoutNoPermission.root.isShown }
        val toolbar = home.binding!!.toolbar

        // WhatsApp: select three, save them, select them again and share them.
        select(all.binding!!.recyclerView)
        assertEquals(3, all.items.count { it.isSelected })
        toolbar.toolbarLanguageSelection.icDownload.performClick()
        until { wa.all { File(downloads, it).exists() } && all.items.none { it.isSelected } }
        wa.forEach { assertEquals(it, File(downloads, it).readText()) }
        // A tap, with no selection open, opens the preview at the tapped status.
        all.binding!!.recyclerView.getChildAt(0).performClick()
        assertPreviewAt(home, all.binding!!.recyclerView, 0)
        select(all.binding!!.recyclerView)
        toolbar.toolbarLanguageSelection.icShare.performClick()
        assertEquals(wa.sorted(), sharedNames(home))
        val status = fragments.filterIsInstance<StatusFragment>().single()
        status.binding!!.tabLayout.getTabAt(1)!!.view.performClick()
        val images = fragments.filterIsInstance<ImagesFragment>().single().binding!!
        until { images.recyclerView.isShown && images.recyclerView.childCount == 2 }
        assertTrue(!images.swipeRefresh.isRefreshing)
        images.recyclerView.getChildAt(1).performClick()
        assertPreviewAt(home, images.recyclerView, 1)
        status.binding!!.tabLayout.getTabAt(2)!!.view.performClick()
        val videos = fragments.filterIsInstance<VideosFragment>().single().binding!!.recyclerView
        until { videos.isShown && videos.childCount == 1 }
        // The grant's refresh reached this tab too: no permission card over its videos.
        assertTrue(!fragments.filterIsInstance<VideosFragment>().single().binding!!.refreshRoot.isRefreshing)
        assertTrue(!fragments.filterIsInstance<VideosFragment>().single().binding!!.layoutNoPermission.root.isShown)
        videos.getChildAt(0).performClick()
        saveFromPreview(assertPreviewAt(home, videos, 0), "wa2.mp4")

        // Saved: the statuses saved today from the list and from the preview stand under one date row,
        // yesterday's under its own; the chips filter them; one selected is deleted.
        status.binding!!.tabLayout.getTabAt(3)!!.view.performClick()
        val saved = fragments.filterIsInstance<SavedFragment>().single()
        val list = saved.binding!!.recyclerView
        until { saved.savedFiles.count { it.typeHeader } == 2 && list.isShown && list.childCount == saved.savedFiles.size }
        assertEquals((wa + "wa2.mp4" + "wa0.jpg").sorted(), media(saved.savedFiles))
        datedThumbnailsOpenThePreview(home, list)
        snap(home, "target/statuses.png")
        val chips = saved.binding!!.filterRecyclerView
        assertEquals(4, chips.childCount)
        chip(chips, 1)
        until { media(saved.savedFiles) == listOf("wa0.jpg", "wa1.jpg", "wa3.jpg") }
        chip(chips, 2)
        until { media(saved.savedFiles) == listOf("wa2.mp4", "wa2.mp4") && list.childCount == saved.savedFiles.size }
        val video = (0 until list.childCount).first { name(list, it) == "wa2.mp4" }
        list.getChildAt(video).performLongClick()
        until { toolbar.toolbarSelection.icDelete.isShown }
        assertEquals(listOf("wa2.mp4"), saved.savedFiles.filter { it.isSelected }.map { it.name })
        toolbar.toolbarSelection.icDelete.performClick()
        dialogWith(R.id.titleText).findViewById<View>(R.id.titleText).performClick()
        until { saved.savedFiles.none { it.name == "wa2.mp4" } }
        assertTrue(!File(StatusFiles.statusDownloadPath, "wa2.mp4").exists())
        // All again: every saved status left, and only the tapped chip stands selected.
        chip(chips, 0)
        until { media(saved.savedFiles) == listOf("wa0.jpg", "wa1.jpg", "wa3.jpg") && list.isShown }
        assertEquals(listOf(true, false, false, false), saved.filters.map { it.isSelected })

        // Business: the "All" tab is filled as it opens; select three, save and share them.
        pages.binding!!.bottomNav.findViewById<View>(R.id.navBusiness).performClick()
        val businessAll = fragments.filterIsInstance<AllWBMediaFragment>().single()
        val businessList = businessAll.binding!!.recyclerView
        until { businessList.isShown && businessList.childCount == 3 }
        select(businessList)
        assertEquals(3, businessAll.items.count { it.isSelected })
        toolbar.toolbarLanguageSelection.icDownload.performClick()
        until { wb.all { File(downloads, it).exists() } && businessAll.items.none { it.isSelected } }
        businessList.getChildAt(2).performClick()
        assertPreviewAt(home, businessList, 2)
        select(businessList)
        toolbar.toolbarLanguageSelection.icShare.performClick()
        assertEquals(wb.sorted(), sharedNames(home))
        fragments.filterIsInstance<WBStatusFragment>().single().binding!!.tabLayout.getTabAt(1)!!.view.performClick()
        val businessImages = fragments.filterIsInstance<WBImagesFragment>().single().binding!!.recyclerView
        until { businessImages.isShown && businessImages.childCount == 2 }
        assertEquals(listOf("wb1.jpg", "wb3.jpg"), media(fragments.filterIsInstance<WBImagesFragment>().single().items))
        businessImages.getChildAt(1).performClick()
        assertPreviewAt(home, businessImages, 1)
        // Its Videos tab saves the selected video on its own way, then reads the business folder again.
        fragments.filterIsInstance<WBStatusFragment>().single().binding!!.tabLayout.getTabAt(2)!!.view.performClick()
        val businessVideos = fragments.filterIsInstance<WbVideoFragment>().single().binding!!.recyclerView
        until { businessVideos.isShown && businessVideos.childCount == 1 }
        File(downloads, "wb2.mp4").delete()
        businessVideos.getChildAt(0).performLongClick()
        toolbar.toolbarLanguageSelection.icDownload.performClick()
        // Once the save has closed the selection toolbar, a tap opens the preview.
        until { File(downloads, "wb2.mp4").exists() && !HomeActivity.isToolbarOpen }
        businessVideos.getChildAt(0).performClick()
        saveFromPreview(assertPreviewAt(home, businessVideos, 0), "wb2.mp4")
        fragments.filterIsInstance<WBStatusFragment>().single().binding!!.tabLayout.getTabAt(3)!!.view.performClick()
        val businessSaved = fragments.filterIsInstance<SavedBusinessStatusFragment>().single()
        val businessSavedList = businessSaved.binding!!.recyclerView
        until { businessSaved.items.count { it.typeHeader } == 2 && businessSavedList.isShown && businessSavedList.childCount == businessSaved.items.size }
        assertTrue(media(businessSaved.items).containsAll(wb + "wb0.jpg"))
        datedThumbnailsOpenThePreview(home, businessSavedList)
    }

    /**
     * The preview [intent] opens stands at [name] with its buttons in sight; its Download saves the
     * status again, which records it as saved now.
     */
    private fun saveFromPreview(intent: Intent, name: String) {
        val preview = Robolectric.buildActivity(StatusPreviewActivity::class.java, intent).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val buttons = preview.get().binding!!.include4
        assertEquals(name, preview.get().currentMedia.name)
        assertTrue(listOf(buttons.layourDownload, buttons.layoutRePost, buttons.layoutShare).all { it.isShown && it.width > 0 && it.height > 0 })
        val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "StatusDownload/$name")
        file.delete()
        buttons.layourDownload.performClick()
        val dao = AppDatabase.getInstance(preview.get()).statusDao()
        until { file.exists() && runBlocking { dao.savedMediaByType(preview.get().currentMedia.type) }.any { it.name == name && it.lastModifiedTime > 0 } }
        preview.pause().stop().destroy()
    }

    /** The last dialog shown that holds [id]: the saved lists' loads flash their progress dialog too. */
    private fun dialogWith(id: Int) = ShadowDialog.getShownDialogs().last { it.findViewById<View>(id) != null }

    /** The statuses of a list, without its date rows. */
    private fun media(items: List<Media>) = items.filter { !it.typeHeader }.map { it.name }.sorted()

    /**
     * Each saved status is a thumbnail after its day's date row, today's (the first) reading "Today" and
     * yesterday's "Yesterday"; a tap on a status opens the preview at it.
     */
    private fun datedThumbnailsOpenThePreview(home: HomeActivity, list: RecyclerView) {
        val rows = (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }
        val items = rows.map { (list.adapter as MediaAdapter).getItem2(it.bindingAdapterPosition) as Media }
        assertTrue(items[0].typeHeader && items.last().name.endsWith("0.jpg"))
        assertEquals(items.map { !it.typeHeader }, rows.map { it is MediaViewHolder })
        val dates = rows.filterIsInstance<BindingViewHolder>().map { it.binding.tvDate as TextView }
        assertTrue(dates.all { it.isShown })
        assertEquals(listOf("Today", "Yesterday"), dates.map { it.text.toString() })
        items.indices.filter { !items[it].typeHeader }.forEach {
            list.getChildAt(it).performClick()
            assertPreviewAt(home, list, it)
        }
    }

    /** A long press on the first row and taps on the next two. */
    private fun select(list: RecyclerView) {
        list.getChildAt(0).performLongClick()
        shadowOf(Looper.getMainLooper()).idle()
        list.getChildAt(1).performClick()
        list.getChildAt(2).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun chip(chips: RecyclerView, index: Int) = (chips.getChildAt(index) as ViewGroup).getChildAt(0).performClick()

    private fun name(list: RecyclerView, index: Int) =
        ((list.adapter as MediaAdapter).getItem2(list.getChildAdapterPosition(list.getChildAt(index))) as Media).name

    /** The chooser the share started, and the names of the statuses it hands over. */
    private fun sharedNames(home: HomeActivity): List<String> {
        shadowOf(Looper.getMainLooper()).idle()
        val chooser = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        return share.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!.map { Uri.decode(it.lastPathSegment!!).substringAfterLast('/') }.sorted()
    }

    /** The preview opened, and the list it was handed stands at the status of row [index]. */
    private fun assertPreviewAt(home: HomeActivity, list: RecyclerView, index: Int): Intent {
        val expected = name(list, index)
        until { MediaFlows.mediaListFlow.value.list.getOrNull(MediaFlows.mediaListFlow.value.position)?.name == expected }
        return shadowOf(home).nextStartedActivity.also { assertEquals(StatusPreviewActivity::class.java.name, it.component!!.className) }
    }

    /** Lets the main looper and the IO threads run until [done] holds. */
    private fun until(done: () -> Boolean) {
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(20)
        }
        assertTrue(done())
    }

    private fun snap(activity: HomeActivity, path: String) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File(path).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** Follows the screens [first] opens until one opens none. */
    private fun follow(first: FragmentActivity): FragmentActivity {
        var activity = first
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        while (true) {
            val next = shadowOf(activity).nextStartedActivity ?: break
            val cls = Class.forName(next.component!!.className).asSubclass(FragmentActivity::class.java)
            activity = Robolectric.buildActivity(cls, next).setup().get()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        }
        return activity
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
