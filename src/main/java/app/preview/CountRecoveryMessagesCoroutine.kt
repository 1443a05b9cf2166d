/*
 * Counts the stored messages tagged x and hands the number to the callback, after first checking
 * that the "whatsapp" preference can be read as an Int.
 */
package app.preview

import android.content.Context
import app.callbacks.MultiplexCallback
import prefs.AppPreferences
import com.syneza.statussaver.utils.localdb.AppDatabase

suspend fun countRecoveryMessages(callback: MultiplexCallback, context: Context, x: String?) {
    // A stored value of the wrong type resets all preferences
    if (AppPreferences.preferences!!.all.containsKey("whatsapp")) {
        try {
            // The value is discarded; the read only tests the type, and getInt throws
            // ClassCastException when a non-Int is stored under the key.
            AppPreferences.preferences!!.getInt("whatsapp", 1)
        } catch (e: ClassCastException) {
            e.printStackTrace()
            val prefs = AppPreferences.preferences
            val editor = prefs?.edit()
            editor?.clear()
            editor?.apply()
        }
    }

    val db = AppDatabase.getInstance(context).messageDao()
    // x is passed through unchanged, including null.
    val count = db.countByTag(x)
    callback.invoke(count)
}
