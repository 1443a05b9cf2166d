/*
 * Sets up process-wide state when the app starts. It stores the application context, sets up the
 * preference holder, applies the saved or device language to the app's resources, starts the
 * dependency container, and picks the night mode from the stored theme. A companion object holds
 * the ad flags, the inter-ad pairs and the LiveData channels, so every screen that reads or posts
 * to them shares one instance per process. loadAppOpenAd creates the app-open ad loader on demand.
 */
package com.syneza.statussaver.app

import adconfig.AdConfig
import android.app.Application
import android.util.Log
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.MutableLiveData
import androidx.preference.PreferenceManager
import app.callbacks.MultiplexCallback
import appopen.AppOpenAdLoader
import com.welsavel.adsmanager.advanced.InterAdPair
import com.welsavel.adsmanager.advanced.getRemoteBoolean
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.syneza.statussaver.models.State
import com.syneza.statussaver.models.gallery.FilterModel
import prefs.AppPreferences
import java.util.Locale
import org.koin.core.context.startKoin

class StatusSaver : Application() {
    var appOpenAd: AppOpenAdLoader? = null
    companion object {
        var interAdPrimary : InterAdPair? = null
        var interAdSecondary : InterAdPair? = null

        /**
         * Set in onCreate; because it is lateinit, reading it before the application is created
         * throws.
         */
        lateinit var context: Context
        var appDelegate :AppCompatActivity? = null
        var adLoaded = false
        var adRequested = false
        var adShowing = false
        var adEnabled = false
        var appOpenAdShown =
                false

        var interAdShown =
                false

        var adsUnlocked = false
        var bannerAdShown = false
        var nativeAdShown = false
        var rewardedAdShown = false
        var fromInterAds = false
        var savedChanged = false

        /**
         * These LiveData objects live in the companion, so every observer in the process sees the
         * same values.
         */
        val savedStatusesLiveData = MutableLiveData<NativeAd?>()
        val downloadStateLiveData = MutableLiveData<State>()
        val selectedLanguageLiveData = MutableLiveData<String>()
        val filterLiveData = MutableLiveData<FilterModel>()
        val languageLiveData = MutableLiveData<Boolean>()
        val permissionLiveData = MutableLiveData<Boolean>()
        val permissionRequest = MutableLiveData<Boolean>()
        val bannerLoading = MutableLiveData<Boolean>()
        val nativeAdIdLiveData = MutableLiveData<NativeAd?>()
        val firstNativeAdLiveData = MutableLiveData<NativeAd?>()
        val secondNativeAdLiveData = MutableLiveData<NativeAd?>()


    }

    fun loadAppOpenAd() {
        // Skips loading unless the remote flag is on; once a loader exists, later calls return at
        // once.
        if (!getRemoteBoolean("show_app_open_ad")) {
            return
        }
        if (appOpenAd != null) return
        appOpenAd = AppOpenAdLoader(
            this,
            AdConfig,
            getString(com.welsavel.adsmanager.R.string.admob_aoa_id),
            AdRequest.Builder().build()
        )
    }

    override fun onCreate() {
        Log.e("HomeFragment", "onViewCreated  SAtus saver ")

        super.onCreate()

        val context = this.applicationContext
        StatusSaver.context = context
        // The shared preferences holder is set up here, before any screen reads it.
        AppPreferences.preferences = AppPreferences.getDefault(context)
        val locale = Locale.getDefault().language

        // Uses the stored language code, or the device language when none is stored; for example,
        // nothing saved on an English device gives "en", which is then written back.
        val selectedLocaleCode: String = PreferenceManager.getDefaultSharedPreferences(context).getString(
            "Locale.Helper.Selected.Language",
            locale.toString()
        ).toString()


        val editor = PreferenceManager.getDefaultSharedPreferences(context).edit()
        editor.putString("Locale.Helper.Selected.Language", selectedLocaleCode)
        editor.apply()

        // Makes the chosen language the process default and applies it, with its layout direction,
        // to the app's resource configuration.
        val selectedLocale = Locale(selectedLocaleCode)
        Locale.setDefault(selectedLocale)
        val configuration = context.resources.configuration
        configuration.setLocale(selectedLocale)
        configuration.setLayoutDirection(selectedLocale)
        context.createConfigurationContext(configuration)
        context.resources.updateConfiguration(configuration, context.resources.displayMetrics)
        val statusSaverComponent = MultiplexCallback(this, 0)
        // Starts the global dependency container once; a second start is an error
        startKoin {
            statusSaverComponent.invoke(this)
        }
        // Falls back to the default mode when no theme is stored
        val theme = if (AppPreferences.sharedPreferences!!.all.containsKey("theme")) {
            try {
                // getInt throws ClassCastException when "theme" was saved with another type.
                AppPreferences.sharedPreferences!!.getInt("theme", -100)
            } catch (ex: java.lang.ClassCastException) {
                ex.printStackTrace()

                // Recovery clears every stored preference, not only the theme, and then uses mode
                // 1.
                AppPreferences.sharedPreferences?.run {
                    edit().run {
                        clear()
                        apply()
                    }
                }

                1
            }
        } else {
            -100
        }
        // The value is passed as read; -100 matches AppCompatDelegate.MODE_NIGHT_UNSPECIFIED.
        AppCompatDelegate.setDefaultNightMode(theme)
    }
}
