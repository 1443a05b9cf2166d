package com.syneza.statussaver.ui.activities.setting

import app.update.InAppUpdateUtil
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.preference.PreferenceManager
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import com.syneza.statussaver.R
import com.syneza.statussaver.ui.activities.main.HomeActivity
import com.syneza.statussaver.ui.activities.main.LanguageActivity
import com.syneza.statussaver.ui.activities.startup.StartupActivity
import com.syneza.statussaver.ui.fragments.dialogs.RateUsDialog
import com.syneza.statussaver.ui.service.MediaObserverService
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import prefs.AppPreferences
import java.io.File
import java.time.Duration

/** The screen [from] opens, set up, once the main looper has run. */
internal fun opened(from: Activity): ActivityController<out Activity> {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
    val next = shadowOf(from).nextStartedActivity
    return Robolectric.buildActivity(Class.forName(next.component!!.className).asSubclass(Activity::class.java), next).setup()
}

/** Play's update manager is one per process and would keep an earlier test's application; this test's app gets the library's fake. */
internal fun useFakeUpdateManager() {
    InAppUpdateUtil.appUpdateManager = FakeAppUpdateManager(RuntimeEnvironment.getApplication())
}

/**
 * A new user's way to the home screen: the launcher activity, the first language and Continue, "not now" to the
 * folder question.
 */
internal fun homeFromLauncher(): HomeActivity {
    // What WorkManager's startup provider does on a device (library manifests are not merged): a WorkManager of this
    // test's application, dropped after the test, as its instance is static and outlives the application.
    WorkManagerImpl.setDelegate(WorkManagerImpl(RuntimeEnvironment.getApplication(), Configuration.Builder().build()))
    useFakeUpdateManager()
    var screen = opened(Robolectric.buildActivity(StartupActivity::class.java).setup().get()).get()
    while (screen !is LanguageActivity) screen = opened(screen).get()
    screen.binding!!.rvLanguages.getChildAt(0).performClick()
    screen.binding!!.btnContinueLang.performClick()
    var home = opened(screen).get()
    while (home !is HomeActivity) home = opened(home).get()
    // The folder question, not the progress dialog the saved tabs' loads flash.
    ShadowDialog.getShownDialogs().last { it.isShowing }.findViewById<View>(R.id.negativeButton).performClick()
    return home
}

/**
 * The settings screen: each row reads what it does, the theme dialog sets and keeps the night mode, the header shows
 * the app's version, and the auto-save row flips its switch, which stores "auto_save" where the status observers
 * read it (AppPreferences, the default preferences), and the screen restarts to show it and starts the status observer.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingActivityTest {
    @After fun tearDown() {
        stopKoin()
        WorkManagerImpl.setDelegate(null)
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }

    /** The shown view that reads [label] exactly. */
    private fun find(root: View, label: String): View? = when {
        root is TextView && root.text.toString() == label && root.isShown -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), label) }
        else -> null
    }

    /** Taps [label] as a finger does: the touch lands on the clickable view that holds the text. */
    private fun tap(root: View, label: String) {
        var view = find(root, label) ?: throw AssertionError("nothing on screen reads '$label'")
        while (!view.isClickable) view = view.parent as View
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Settings as a user opens them: from the home screen's menu button. */
    private fun open(): ActivityController<SettingActivity> {
        val home = homeFromLauncher()
        home.binding!!.toolbar.drawerMenu.performClick()
        @Suppress("UNCHECKED_CAST")
        return opened(home) as ActivityController<SettingActivity>
    }

    @Test
    fun rowsDoWhatTheyRead() {
        val activity = open().get()
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/settings.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        assertEquals("Version 1.0", (find(root, "Version 1.0") as TextView).text)

        tap(root, "Language")
        assertEquals(LanguageActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        tap(root, "Notification access")
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        tap(root, "Privacy policy")
        assertEquals("https://vendor.example/status-saver-video-saver/", shadowOf(activity).nextStartedActivity.dataString)
        tap(root, "Terms & conditions")
        assertEquals("https://vendor.example/terms-conditions/", shadowOf(activity).nextStartedActivity.dataString)
        tap(root, "Share app")
        assertEquals(Intent.ACTION_SEND, (shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.action)
        tap(root, "Rate us")
        // Five stars (a tap at the bar's end), then the dialog's Rate us opens the app's store page.
        val rate = activity.supportFragmentManager.fragments.filterIsInstance<RateUsDialog>().single()
        val stars = rate.binding.ratingBar
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            stars.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, stars.width - 1f, 1f, 0))
        tap(rate.dialog!!.window!!.decorView, "Rate us")
        assertTrue(shadowOf(activity).nextStartedActivity.dataString!!.endsWith("details?id=" + activity.packageName))
        tap(root, "How to use")
        val howTo = ShadowDialog.getLatestDialog()
        tap(howTo.window!!.decorView, "OK")
        assertFalse(howTo.isShowing)
        tap(root, "New status notification")
        assertTrue(activity.binding!!.newStatusSwitch.isChecked)
    }

    @Test
    fun themeDialogSetsAndKeepsNightMode() {
        val screen = open()
        for ((label, mode) in listOf("System default" to -1, "Light" to 1, "Dark" to 2)) {
            tap(screen.get().window.decorView, "Theme")
            val dialog = ShadowDialog.getLatestDialog().window!!.decorView
            tap(dialog, label)
            tap(dialog, "Confirm")
            assertEquals(mode, AppCompatDelegate.getDefaultNightMode())
            assertEquals(mode, AppPreferences().getInt("theme", 0))
            // The screen is recreated in the new mode and its theme row shows the choice.
            assertEquals(label, screen.get().binding!!.themeText.text)
        }
    }

    @Test
    fun autoSaveSwitchStoresPreference() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val activity = open().get()
        val switch = activity.binding!!.autoSaveSwitch
        assertFalse(AppPreferences().getBoolean("auto_save", false))

        tap(activity.window.decorView, "Auto-save statuses")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        assertTrue(switch.isChecked)
        assertTrue(AppPreferences().getBoolean("auto_save", false))
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("auto_save", false))
        shadowOf(app).clearStartedServices()
        // The restarted screen starts the status observer the switch turned on.
        val restarted = opened(activity).get()
        assertTrue(restarted is SettingActivity)
        assertEquals(MediaObserverService::class.java.name, shadowOf(restarted).nextStartedService.component!!.className)
    }
}
