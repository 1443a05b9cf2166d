package app.preferences

import android.content.Context
import androidx.preference.PreferenceManager

/**
 * The app's stored choices, read from the default SharedPreferences.
 */
class PreferenceStore(val context: Context) {

    /**
     * The WhatsApp whose statuses are listed: 1 is WhatsApp (the default).
     */
    fun selectedType(): Int =
        PreferenceManager.getDefaultSharedPreferences(context).getInt("whatsapp", 1)
}
