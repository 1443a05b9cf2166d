/*
 * Handles each row of the settings menu, with the action chosen by clickType: 0 opens a theme
 * picker dialog, 1 the rate-us dialog, 2 the notification listener settings, 3 the language screen
 * with an optional native ad, 4 and 5 pages in a custom tab, and any other value a share chooser.
 * Each branch first passes its matching menu row to AppHelpers.hideViewDelayedShort. Every branch
 * except 0 and 1 sets HomeActivity.settingsActionTaken.
 */
package app.settings

import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import app.ads.AdUnit
import app.bindings.ActivitySettingBinding
import app.bindings.RadioSelectorBinding
import app.dialog.AlertDialogHolder as ActionHolder
import app.home.NativeAdEventLogger
import app.home.NativeAdSetterLambda
import prefs.AppPreferences
import app.utils.AppHelpers
import app.analytics.logEvent
import com.welsavel.adsmanager.advanced.loadNativeAdWithDefaults
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.syneza.statussaver.R
import com.syneza.statussaver.ui.activities.main.HomeActivity
import com.syneza.statussaver.ui.activities.main.LanguageActivity
import com.syneza.statussaver.ui.activities.setting.SettingActivity
import com.syneza.statussaver.ui.fragments.dialogs.RateUsDialog
import kotlin.jvm.internal.Ref

class SettingMenuClickListener(
  val clickType: Int,
  val binding: ActivitySettingBinding,
  val activity: SettingActivity
) :
  View.OnClickListener {
  override fun onClick(v: View?) {
    when (clickType) {
      0 -> {
        AppHelpers.hideViewDelayedShort(binding.menuTheme)
        // Passed to ThemeOrPlayerClickListener still holding its default of 0, because nothing in
        // this branch writes to it.
        val selectedRadio = Ref.IntRef()

        val alertDialog = ActionHolder(activity, 2132083988)
        alertDialog.requestWindowFeature(1)
        alertDialog.setCancelable(true)

        // Only assigned in the catch below, when the stored theme cannot be read as an Int.
        var editor22: SharedPreferences.Editor? = null
        val selectorBinding =
          RadioSelectorBinding.inflate(LayoutInflater.from(activity), null, false)
        alertDialog.setContentView(selectorBinding.root)
        // If the key is absent, getInt is never called and selected becomes -100, which falls
        // through to the else branch of the switch below.
        val hasKey = AppPreferences.preferences!!.all.containsKey("theme")

        var mode: Int
        // For example, a String stored under "theme" throws ClassCastException, which clears every
        // preference, so selected is 1 and optionTwo is checked.
        var selected =
          if (!hasKey) {
            -100
          } else {
            try {
              mode = AppPreferences.preferences!!.getInt("theme", -100)
              mode
            } catch (cce: ClassCastException) {
              cce.printStackTrace()
              // The stored value has another type: wipe the preferences and fall back to 1.
              editor22 = AppPreferences.preferences?.edit()
              editor22?.clear()
              editor22?.apply()
              1
            }
          }
        // Stored value 1 checks optionTwo and 2 checks optionOne. Anything else, including the
        // -100 used for a missing key, checks optionThree.
        when (selected) {
          1 -> {
            selectorBinding.optionTwo.setChecked(true)
          }
          2 -> {
            selectorBinding.optionOne.setChecked(true)
          }
          else -> {
            selectorBinding.optionThree.setChecked(true)
          }


        }


        // The handler sits on the title view and receives the initial selection along with the
        // dialog, so it can compare the two.
        selectorBinding.title.setOnClickListener(
          ThemeOrPlayerClickListener(
            selectedRadio,
            selectorBinding,
            selected,
            alertDialog,
            activity

          )
        )

        alertDialog.show()
      }
      // Any exception thrown while creating or showing the dialog is caught and printed, so the
      // settings screen stays open.
      1 -> {
        try {

          AppHelpers.hideViewDelayedShort(binding.menuRateUs)

          val dialog = RateUsDialog()
          dialog.isCancelable = false
          dialog.show(activity.supportFragmentManager, "")

        } catch (e: Exception) {
          e.printStackTrace()
        }
      }
      2 -> {
        AppHelpers.hideViewDelayedShort(binding.menuRestartService)

        logEvent("Restart_Service", "Restart_Service")
        // Below API 26 no settings screen opens, but the flag below is still set.
        if (Build.VERSION.SDK_INT >= 26) {
          try {
            val intent = Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS)
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
            intent.putExtra(Settings.EXTRA_CHANNEL_ID, activity.applicationInfo.uid)
            activity.startActivity(intent)
          } catch (e: java.lang.Exception) {
            e.printStackTrace()
          }
        }
        HomeActivity.settingsActionTaken = true
      }
      // The ad request starts after the language screen has launched, and only when the remote
      // config flag language_native_ad_show is true.
      3 -> {
        AppHelpers.hideViewDelayedShort(binding.menuLanguage)
        Intent(activity, LanguageActivity::class.java).apply {
          putExtra("fromSplash", false)
        }.also {
          activity.startActivity(it)
          HomeActivity.settingsActionTaken = true

          var remoteConfig = FirebaseRemoteConfig.getInstance()
          if (remoteConfig.getBoolean("language_native_ad_show")){

            try {
              activity.loadNativeAdWithDefaults(
                adUnit = AdUnit.LANGUAGE_NATIVE_AD,
                callback = NativeAdSetterLambda.SHOWN_AD_SETTER,
                onAdFailed = null,
                onAdLoadEvent = NativeAdEventLogger(0),
                onAdDisplayedEvent = NativeAdEventLogger(1),
                onAdClickedEvent = NativeAdEventLogger(2),
                tag = "loadLanguageNativeAd",
                layoutId = R.layout.ad_unified_language
              )
            } catch (e: Exception) {
              e.printStackTrace()
            }
          }
        }

      }
      4 -> {
        AppHelpers.hideViewDelayedShort(binding.menuPrivacyPolicy)
        HomeActivity.settingsActionTaken = true

        AppHelpers.openCustomTab(activity, "https://vendor.example/status-saver-video-saver/")
      }
      5 -> {
        AppHelpers.hideViewDelayedShort(binding.menuTermsCondition)

        AppHelpers.openCustomTab(activity, "https://vendor.example/terms-conditions/")
        HomeActivity.settingsActionTaken = true

      }
      else -> {
        AppHelpers.hideViewDelayedShort(binding.menuShareApp)

        val myIntent = Intent("android.intent.action.SEND")
        val shareMsg: String = activity.getString(R.string.app_name)
        myIntent.apply {
          type = "text/plain"
          putExtra("android.intent.extra.TITLE", shareMsg)
          putExtra(
            Intent.EXTRA_TEXT,
            "https://play.google.com/store/apps/details?id=PLACEHOLDER_APP_ID"
          )
        }
        try {
          // A null chooser title leaves the system default. If no app can receive the intent, the
          // exception is printed and the flag is still set afterwards.
          activity.startActivity(
            Intent.createChooser(
              myIntent,
              null
            )
          )

        } catch (e: java.lang.Exception) {
          e.printStackTrace()
        }
        HomeActivity.settingsActionTaken = true

      }

    }
  }
}
