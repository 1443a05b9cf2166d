package com.syneza.statussaver.ui.activities.setting

import android.os.Handler
import android.os.Looper
import app.base.BaseBindingActivity
import app.bindings.ActivitySettingBinding
import com.syneza.statussaver.R
import prefs.AppPreferences
import app.settings.ActivityClickListener
import app.settings.SettingActivityBindingInflater
import app.settings.SettingMenuClickListener
import app.settings.SettingsLabels
import app.settings.SettingsSwitchListener
import app.settings.SwitchToggleClickListener
import app.dispatch2.DispatchRunnable

/**
 * Settings screen. Each option's listener gets an index that picks its action, so different
 * listener types reuse the same index for different options.
 */
class SettingActivity :
    BaseBindingActivity<ActivitySettingBinding>(SettingActivityBindingInflater) {
    /**
     * Created on first use in initViews, after the activity already exists.
     */
    val preferenceHelper: Lazy<AppPreferences> = lazy {
        AppPreferences()
    }
    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun initViews() {
        // If binding is null, no listeners are attached and the switches keep their layout
        // defaults.
        binding?.let { binding ->
            binding.backButton.setOnClickListener(ActivityClickListener(this, DEFAULT_FLAG))

            binding.themeOption.setOnClickListener(SwitchToggleClickListener(binding, DEFAULT_FLAG))
            binding.languageOption.setOnClickListener(SwitchToggleClickListener(binding, 1))
            binding.shareOption.setOnClickListener(
                SettingMenuClickListener(
                    2,
                    binding,
                    this
                )
            )
            binding.rateOption.setOnClickListener(
                SettingMenuClickListener(
                    3,
                    binding,
                    this
                )
            )
            binding.feedbackOption.setOnClickListener(
                SettingMenuClickListener(
                    4,
                    binding,
                    this
                )
            )
            binding.privacyOption.setOnClickListener(
                SettingMenuClickListener(
                    5,
                    binding,
                    this
                )
            )
            binding.termsOption.setOnClickListener(
                SettingMenuClickListener(
                    6,
                    binding,
                    this
                )
            )
            binding.aboutOption.setOnClickListener(ActivityClickListener(this, 1))

            binding.premiumOption.setOnClickListener(SettingMenuClickListener(0, binding, this))
            binding.helpOption.setOnClickListener(
                SettingMenuClickListener(1, binding, this)
            )
        }


        // Runs between the two binding blocks whether or not binding is null.
        SettingsLabels.updateLabels(this)

        binding?.let { binding ->
            val packageInfo = packageManager.getPackageInfo(packageName, 0)
            val versionName = packageInfo.versionName
            binding.versionText.text = getString(R.string.version) + " " + versionName

            // A stored true checks the switch. A stored false or a missing key leaves the layout's
            // own checked state as it is.
            val switchAutoSaveStatus = preferenceHelper.value.getBoolean("auto_save", false)
            if (switchAutoSaveStatus) binding.autoSaveSwitch.isChecked = true

            val switchNewStatusStatus = preferenceHelper.value.getBoolean("new_status", false)
            if (switchNewStatusStatus) binding.newStatusSwitch.isChecked = true


            // Listeners are attached only after the stored state is applied, so restoring the
            // checked state does not fire them.
            binding.autoSaveSwitch.setOnCheckedChangeListener(
                SettingsSwitchListener(
                    0,
                    binding,
                    this
                )
            )
            binding.newStatusSwitch.setOnCheckedChangeListener(
                SettingsSwitchListener(
                    1,
                    binding,
                    this
                )
            )
            // With the stored switch states applied, the media observer is started or stopped to match, while the
            // binding is there (a recreate can destroy the screen before a posted run).
            DispatchRunnable(this, 5).run()
        }
    }


    /**
     * Restarts the activity after a short delay.
     */
    fun restartWithDelay() {
        // Waits 500 ms on the main thread. The intent is read before finish() so the same intent
        // relaunches this screen.
        Handler(Looper.getMainLooper()).postDelayed({
            val intent = intent
            finish()
            // Zero animations on both sides of finish and start make the relaunch show no
            // transition.
            overridePendingTransition(0, 0)
            startActivity(intent)
            overridePendingTransition(0, 0)
        }, 500)
    }



}
