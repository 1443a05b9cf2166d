package com.syneza.statussaver

import com.syneza.statussaver.ui.activities.setting.useFakeUpdateManager
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Environment
import android.os.Looper
import android.provider.DocumentsContract
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.work.Configuration
import androidx.work.WorkManager
import app.dialog.AlertDialogHolder
import app.gallery.StatusesTest
import com.syneza.statussaver.app.StatusSaver
import com.syneza.statussaver.ui.activities.main.DirectMessageActivity
import com.syneza.statussaver.ui.activities.main.HomeActivity
import com.syneza.statussaver.utils.workManager.NotificationWorker
import com.syneza.statussaver.ui.activities.main.LanguageActivity
import com.syneza.statussaver.ui.activities.setting.SettingActivity
import com.syneza.statussaver.ui.activities.startup.StartupActivity
import com.syneza.statussaver.ui.fragments.auth.HomeFragment
import com.syneza.statussaver.ui.fragments.status.wa.AllWhatsAppMediaFragment
import com.syneza.statussaver.ui.fragments.status.wa.StatusFragment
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import prefs.AppPreferences
import java.io.File
import java.time.Duration

/**
 * The app's start: the launcher activity of the manifest under the StatusSaver application. A first run shows the
 * language list; choosing a language and continuing leads to the home screen. Prints which activity and fragments
 * are on screen and writes the window to target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartAppTest {
    @After fun tearDown() { stopKoin() }

    /** Follows the screens [first] opens until one opens none. */
    private fun follow(first: ActivityController<out FragmentActivity>): ActivityController<out FragmentActivity> {
        var activity = first
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        while (true) {
            val next = shadowOf(activity.get()).nextStartedActivity ?: break
            val cls = Class.forName(next.component!!.className).asSubclass(FragmentActivity::class.java)
            activity = Robolectric.buildActivity(cls, next).setup()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        }
        return activity
    }

    @Test
    fun appStartsFromItsLauncherActivity() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is StatusSaver)
        // What WorkManager's startup provider does on a device (library manifests are not merged).
        WorkManager.initialize(app, Configuration.Builder().build())
        // A WhatsApp status, read through the documents provider once the folder is granted.
        val statuses = File(Environment.getExternalStorageDirectory(), "Android/media/com.whatsapp/WhatsApp/Media/.Statuses")
        statuses.mkdirs()
        File(statuses, "start.jpg").writeBytes(byteArrayOf(1))
        Robolectric.setupContentProvider(StatusesTest.ExternalStorageDocuments::class.java, "com.android.externalstorage.documents")
        // The user allows notifications when the grant asks, which turns the new-status notices on.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // A first run shows the language list; the user picks the second language and continues.
        useFakeUpdateManager()
        val languageScreen = follow(Robolectric.buildActivity(StartupActivity::class.java).setup())
        val language = languageScreen.get() as LanguageActivity
        val list = language.binding!!.rvLanguages
        assertTrue(list.childCount > 1)
        list.getChildAt(1).performClick()
        language.binding!!.btnContinueLang.performClick()
        val home = follow(languageScreen)
        val activity = home.get()
        val fragments = activity.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
        val all = fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<StatusFragment>().single()
            .childFragmentManager.fragments.filterIsInstance<AllWhatsAppMediaFragment>().single()
        // The first home screen asks for access to the WhatsApp folder. "Not now" leaves the WhatsApp page's
        // permission card, whose Open button asks again. (The saved tabs' loads flash their progress dialog.)
        ShadowDialog.getShownDialogs().last { it.isShowing }.findViewById<View>(R.id.negativeButton).performClick()
        assertTrue(all.binding!!.layoutNoPermission.root.isShown)
        all.binding!!.layoutNoPermission.tvAllow.performClick()
        // Allow opens the folder picker at Android/media, and the user picks that folder: the grant is kept
        // and the dialog closes.
        val permission = ShadowDialog.getShownDialogs().last { it.isShowing }
        permission.findViewById<View>(R.id.positiveButton).performClick()
        val picker = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(picker, shadowOf(activity).nextStartedActivity)
        val media = DocumentsContract.buildTreeDocumentUri("com.android.externalstorage.documents", "primary:Android/media")
        assertEquals("primary:Android/media", DocumentsContract.getDocumentId(picker.getParcelableExtra(DocumentsContract.EXTRA_INITIAL_URI)))
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, Intent().setData(media))
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (!permission.isShowing) break
            Thread.sleep(50)
        }
        assertTrue(!permission.isShowing)
        assertEquals(listOf(media), app.contentResolver.persistedUriPermissions.map { it.uri })
        // The WhatsApp page lists the status, with no permission card.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(all.items.any { it.name == "start.jpg" } && all.binding!!.recyclerView.isShown)
        assertTrue(!all.binding!!.layoutNoPermission.root.isShown)
        println("On screen: ${activity.javaClass.simpleName}, fragments: ${fragments.map { it.javaClass.simpleName }}")
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        assertTrue(activity is HomeActivity)
        val pages = fragments.filterIsInstance<HomeFragment>().single().binding!!
        assertTrue(pages.viewPager.isShown && pages.bottomNav.isShown && pages.viewPager.adapter!!.itemCount == 3)
        // The toolbar's buttons: the menu opens the settings, the direct-message button its screen, the WhatsApp
        // button WhatsApp (its store page while it is not installed), the filter the status-type dialog.
        val toolbar = (activity as HomeActivity).binding!!.toolbar
        val opened = listOf(toolbar.drawerMenu, toolbar.directMessage, toolbar.toWhatsapp).map {
            it.performClick()
            shadowOf(activity).nextStartedActivity
        }
        assertEquals(SettingActivity::class.java.name, opened[0].component!!.className)
        assertEquals(DirectMessageActivity::class.java.name, opened[1].component!!.className)
        assertEquals("market://details?id=com.whatsapp", opened[2].dataString)
        toolbar.ivFilter.performClick()
        assertTrue(ShadowDialog.getLatestDialog() is AlertDialogHolder && ShadowDialog.getLatestDialog().isShowing)
        ShadowDialog.getLatestDialog().dismiss()
        // Back asks to tap again (no exit ad is loaded); a second back closes the app.
        val back = { listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { activity.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) } }
        back()
        assertEquals(activity.getString(R.string.tap_again_to_exit), ShadowToast.getTextOfLatestToast())
        assertTrue(!activity.isFinishing)
        back()
        assertTrue(activity.isFinishing)
        home.pause().stop().destroy()
        // Once the home screen is closed, a second start goes straight to it, the choices kept.
        val again = Robolectric.buildActivity(StartupActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        val secondHome = shadowOf(again).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, secondHome.component!!.className)
        // The second home screen keeps the daily notification job the first one scheduled, not a second one.
        Robolectric.buildActivity(HomeActivity::class.java, secondHome).setup()
        val jobs = WorkManager.getInstance(app).getWorkInfosByTag(NotificationWorker::class.java.name).get()
        assertEquals(1, jobs.count { !it.state.isFinished })
        assertEquals(language.languages[1].code, AppPreferences.getDefault(app).getString("Locale.Helper.Selected.Language", null))
        assertTrue(AppPreferences().getBoolean("new_status", false))
    }
}
