package com.syneza.statussaver.ui.activities.startup

import androidx.preference.PreferenceManager
import androidx.viewbinding.ViewBinding
import app.base.BaseBindingActivity
import prefs.AppPreferences
import app.startup.ActivityStartupInflater

class StartupActivity :
    BaseBindingActivity<ViewBinding>(ActivityStartupInflater) {



    override fun initViews() {
        // Other screens read AppPreferences.preferences with !!, so this must run before any of
        // them.
        AppPreferences.preferences = PreferenceManager.getDefaultSharedPreferences(this)
    }
}
