/*
 * Shows the language list with the saved language marked, then goes on to the home screen.
 * initViews fills the list from AppHelpers, marks the entry whose code matches the stored language
 * (or the device language if none is stored), and wires the continue and back buttons. When opened
 * from the splash screen, it may show a preloaded splash interstitial, and back then leads home
 * instead of finishing. onStop clears the shared splash ad slot.
 */
package com.syneza.statussaver.ui.activities.main

import android.content.Intent
import androidx.preference.PreferenceManager
import app.adapters.PickerAdapter
import app.base.BaseBindingActivity
import app.bindings.LanguageBinding
import app.callbacks.MultiplexCallback
import app.callbacks2.CallbackDispatcher
import app.click.ClickDispatcher
import app.click.ClickDispatcher2
import app.home.AdCallback
import app.home.BindingInflater
import app.home.PrefsProviderFactory
import app.status.AdStateFlow
import app.support.AppUtils
import app.utils.AppHelpers
import app.analytics.logEvent
import com.welsavel.adsmanager.advanced.isPremium
import com.welsavel.adsmanager.advanced.setDisableAoa
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.syneza.statussaver.app.StatusSaver
import com.syneza.statussaver.models.gallery.LanguageModel
import app.utils.isInternetConnected
import observer.LiveDataObserver
import prefs.AppPreferences
import java.util.Locale

class LanguageActivity : BaseBindingActivity<LanguageBinding>(BindingInflater) {

    val preferences: AppPreferences by lazy(PrefsProviderFactory.THIRD_PROVIDER)

    var fromSplash = false

    val languages = ArrayList<LanguageModel>()


    lateinit var adapter: PickerAdapter
    var selectionChanged = false
    var selectedPosition = 0

    override fun initViews() {
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)

        // Written true every time this screen builds its views.
        preferences.putBoolean("default_lang", true)


        fromSplash = intent.getBooleanExtra("fromSplash", false)

        val defaultLanguage = Locale.getDefault().language
        // The stored language falls back to the device's language code when no choice has been
        // saved.
        val selectedLanguage = PreferenceManager.getDefaultSharedPreferences(this)
            .getString("Locale.Helper.Selected.Language", defaultLanguage).toString()
        binding?.apply {

            languages.clear()
            languages.addAll(AppHelpers.buildLanguageList(this@LanguageActivity))
            // Initialize RecyclerView
            adapter = PickerAdapter(CallbackDispatcher(this@LanguageActivity,MARKER))
            rvLanguages.adapter = adapter
            // map is used only for its side effect. Each model is marked selected only if its code
            // matches case-insensitively: stored "EN" selects code "en", and every other entry is
            // set false.
            languages.map { languageModel ->
                languageModel.isSelected = languageModel.code.equals(selectedLanguage, ignoreCase = true)
            }
            // Load and display languages
            adapter.submitList(languages as MutableList<Any>)

        }
        binding?.apply {

            btnContinueLang.setOnClickListener(ClickDispatcher(MARKER_0,this,this@LanguageActivity))

            backImage.setOnClickListener(ClickDispatcher2(this@LanguageActivity,MARKER_1))
        }


        if (fromSplash) {

            logEvent("fo_language_shown","fo_language_shown")

            val type = AppUtils.getAdExperimentType("splash_ad_experiment", "{\"ad_info\":{\"region\": \"ww\",\"type\":\"inter\"}}")

            // The interstitial path runs only when the experiment type equals "inter".
            if(type == AOA_SPLASH_INTER){
                val interAdPair = AdStateFlow.splashInterAd
                // takeIf yields null unless the ad reports it is loaded, so a stale or unloaded ad
                // is never shown.
                val validateAd = interAdPair?.takeIf { it.isLoaded() }

                // Showing also needs a connection and a non-premium user; the non-short-circuit
                // and evaluates both calls.
                if (validateAd != null && (isInternetConnected() and !isPremium(this))) {

                    // App-open ads are disabled before the interstitial appears. The callback set
                    // next receives the full-screen events with marker 1.
                    setDisableAoa(this@LanguageActivity, true)
                    validateAd.interAM?.fullScreenContentCallback = AdCallback(this@LanguageActivity,MARKER_FIRST)

                    validateAd.showAd(this@LanguageActivity)

                    logEvent("Splash_InterAd","Splash_InterAd")
                }
            }

        }


        val remoteConfig = FirebaseRemoteConfig.getInstance()
        val isLanguageNativeAdEnable = remoteConfig.getBoolean("language_native_ad_show")

        if (isLanguageNativeAdEnable) {
            // Observed only when the remote flag "language_native_ad_show" is true, with a byte
            // marker of 0.
            StatusSaver.savedStatusesLiveData.observe(
                this,
                LiveDataObserver(
                MultiplexCallback(this, 7), MARKER_SECOND.toByte()
            ))
        }

        // Runs at the end of every initViews, after the splash branch above.
        setDisableAoa(context = binding!!.root.context, false)


    }


    /**
     * CLEAR_TOP removes activities above an existing HomeActivity; reload_ads is sent only when
     * not opened from the splash screen.
     */
    fun goToHome() {
        val intent = Intent(this, HomeActivity::class.java)
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra("fromSplash", fromSplash)

        if (!fromSplash) {
            intent.putExtra("reload_ads", true)
        }
        startActivity(intent)
        finish()

    }

    /**
     * From the splash screen, back logs an event and goes home. Otherwise it simply finishes.
     */
    override fun onBackPressed() {

        if (fromSplash) {

            logEvent("fo_language_backpress","fo_language_backpress")
            goToHome()

        } else {

            finish()
        }

    }


    override fun onStop() {
        super.onStop()

        // Clearing the shared slot on stop means the check at 407 sees null on any later launch,
        // so the same interstitial is not shown twice.
        AdStateFlow.splashInterAd = null

    }

    companion object {
        private const val MARKER = 15
        private const val MARKER_0 = 2
        private const val MARKER_1 = 4
        private const val MARKER_FIRST = 1
        private const val MARKER_SECOND = 0
        private const val AOA_SPLASH_INTER = "inter"
    }

}
