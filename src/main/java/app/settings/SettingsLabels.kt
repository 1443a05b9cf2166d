/*
 * Refreshes the theme and language labels on the settings screen from stored preferences. The
 * theme label follows the int under "theme": 1 shows light, 2 shows dark and any other value shows
 * auto. The language label shows the country name of the entry whose code matches the saved
 * language, or the device language if none is saved. Any exception is printed and ends the update.
 */
package app.settings

import android.content.SharedPreferences
import app.utils.AppHelpers.buildLanguageList
import prefs.AppPreferences
import com.syneza.statussaver.R
import com.syneza.statussaver.ui.activities.setting.SettingActivity
import java.util.Locale

object SettingsLabels {
    fun updateLabels(activity: SettingActivity) {
        try {
            // -100 stands for no stored theme and falls into the auto branch.
            var currentTheme = -100
            if (AppPreferences.sharedPreferences!!.all.containsKey("theme")) {
                try {
                    currentTheme = AppPreferences.sharedPreferences!!.getInt("theme", -100)
                } catch (e: ClassCastException) {
                    // A value of another type is stored under the key: reset the preferences
                    e.printStackTrace()
                    // Clearing removes every stored preference, not only theme, and the label then
                    // shows light through currentTheme 1.
                    val editor: SharedPreferences.Editor? = AppPreferences.sharedPreferences?.edit()
                    editor?.clear()
                    editor?.apply()
                    currentTheme = 1
                }
            }
            when (currentTheme) {
                1 -> {
                    activity.binding?.themeText?.text = activity.getString(R.string.theme_light)
                }

                2 -> {
                    activity.binding?.themeText?.text = activity.getString(R.string.theme_dark)
                }

                else -> {
                    activity.binding?.themeText?.text = activity.getString(R.string.theme_auto)
                }
            }
            val currentLanguage = AppPreferences.getDefault(activity).getString(
                "Locale.Helper.Selected.Language", Locale.getDefault().language
            ).toString()
            // Every entry is checked, so if several codes match ignoring case, the last one wins;
            // if none match, the label keeps its previous text.
            buildLanguageList(activity).forEach {
                if (it.code.equals(
                        currentLanguage, ignoreCase = true
                    )
                ) {
                    activity.binding?.languageText?.text = it.countryName
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
