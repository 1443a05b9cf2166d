package com.syneza.statussaver.ui.activities.setting

import android.Manifest
import android.os.Looper
import androidx.preference.PreferenceManager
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
import prefs.AppPreferences
import java.time.Duration

/**
 * The auto-save row of the settings screen flips its switch, which stores "auto_save" where the status observers read it
 * (AppPreferences, the default preferences), and the screen restarts to show it and starts the status observer.
 */
@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {
    @After fun tearDown() { stopKoin() }

    @Test
    fun autoSaveSwitchStoresPreference() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val activity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        val switch = activity.binding!!.autoSaveSwitch
        assertFalse(AppPreferences().getBoolean("auto_save", false))

        // The row SettingActivity gives SwitchToggleClickListener(binding, 0) flips the auto-save switch.
        activity.binding!!.themeOption.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        assertTrue(switch.isChecked)
        assertTrue(AppPreferences().getBoolean("auto_save", false))
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("auto_save", false))
        val restart = shadowOf(activity).nextStartedActivity
        assertEquals(SettingActivity::class.java.name, restart.component!!.className)
        // The restarted screen starts the status observer the switch turned on.
        val restarted = Robolectric.buildActivity(SettingActivity::class.java, restart).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(MediaObserverService::class.java.name, shadowOf(restarted).nextStartedService.component!!.className)
    }
}
