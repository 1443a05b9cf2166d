package com.syneza.statussaver.app

import B0.w0_2
import D0.x_2
import app.startup2.c_2
import adconfig.AdConfig
import android.app.Application
import android.util.Log
import androidx.lifecycle.N_2
import app.callbacks.MultiplexCallback
import appopen.AppOpenAdLoader
import c9.a_2
import com.welsavel.adsmanager.advanced.InterAdPair
import com.welsavel.adsmanager.advanced.getRemoteBoolean
import com.google.android.gms.ads.AdRequest
import com.syneza.statussaver.models.State
import com.syneza.statussaver.models.gallery.FilterModel
import com.syneza.statussaver.models.gallery.LanguageModel
import androidx.appcompat.app.AppCompatActivity
import h.o_2
import prefs.AppPreferences
import java.util.Locale

/**
 * Companion state is process-wide: every screen shares it, and it lasts as long as the process.
 */
class StatusSaver : Application() {
    var appOpenAd: AppOpenAdLoader? = null
    companion object {
        var interAdPrimary : InterAdPair? = null
        var interAdSecondary : InterAdPair? = null

        var appDelegate :AppCompatActivity? = null
        var adLoaded = false
        var adRequested = false
        var adShowing = false
        var adEnabled = false
        var appOpenAdShown =
                false

        var interAdShown =
                false

        val savedStatusesLiveData = N_2<List<Any>>()
        val downloadStateLiveData = N_2<State>()
        val selectedLanguageLiveData = N_2<String>()
        val filterLiveData = N_2<FilterModel>()
        val languageLiveData = N_2<LanguageModel>()
        val permissionLiveData = N_2<Boolean>()


    }

    fun loadAppOpenAd() {
        // With show_app_open_ad off remotely, no loader is created and appOpenAd stays null.
        if (!getRemoteBoolean("show_app_open_ad")) {
            return
        }
        // A loader is built at most once; later calls keep the existing one.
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
        // The shared preferences holder is set up here, before any screen reads it.
        AppPreferences.preferences = AppPreferences.getDefault(context)
        val locale = Locale.getDefault().language

        // The stored language code wins over the device language; with nothing stored on an "en"
        // device this yields "en".
        val selectedLocaleCode: String = w0_2.e(context).getString(
            "Locale.Helper.Selected.Language",
            locale.toString()
        ).toString()


        // Writing it back means the key is always set after the first launch.
        val editor = w0_2.e(context).edit()
        editor.putString("Locale.Helper.Selected.Language", selectedLocaleCode)
        editor.apply()

        val selectedLocale = Locale(selectedLocaleCode)
        Locale.setDefault(selectedLocale)
        val configuration = context.resources.configuration
        configuration.setLocale(selectedLocale)
        configuration.setLayoutDirection(selectedLocale)
        context.createConfigurationContext(configuration)
        val statusSaverComponent = MultiplexCallback(this, 0)
        // Starts the global dependency container once; a second start is an error
        synchronized(a_2.a) {
            val koinApplication = c_2()
            if (a_2.b != null) {
                throw x_2("A Koin Application has already been started")
            }
            a_2.b = koinApplication.a
            statusSaverComponent.invoke(koinApplication)
            koinApplication.a()
        }
        // Falls back to the default mode when no theme is stored
        val theme = if (AppPreferences.sharedPreferences!!.all.containsKey("theme")) {
            try {
                AppPreferences.sharedPreferences!!.getInt("theme", -100)
            } catch (ex: java.lang.ClassCastException) {
                ex.printStackTrace()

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
        o_2.l(theme)
    }
}
