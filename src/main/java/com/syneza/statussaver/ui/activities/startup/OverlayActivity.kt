package com.syneza.statussaver.ui.activities.startup

import android.os.Bundle
import com.google.android.material.button.MaterialButton
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.edit
import com.syneza.statussaver.R
import prefs.AppPreferences
import app.startup.ClickListener

class OverlayActivity : AppCompatActivity() {
    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // False when the launching intent lacks the extra. The value is handed to the start
        // button's listener.
        val extra: Boolean = intent.getBooleanExtra("is_from_fragment_allow", false)
        // The flag is saved before the layout loads. The !! throws if AppPreferences.preferences
        // was never set.
        AppPreferences.preferences!!.edit {
            putBoolean("is_overlay_animation_shown", true)
        }
        setContentView(R.layout.activity_overlay)
        findViewById<MaterialButton>(R.id.startButton).setOnClickListener(
            ClickListener(
                extra,
                this
            )
        )
    }
}
