package com.welsavel.adsmanager.advanced

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager

/**
 * The ads library's key-value store on the default SharedPreferences: the premium and tutorial
 * flags, the app-open switches and the interstitial counters.
 */
class TinyDB(context: Context) {
    private val preferences: SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context.applicationContext ?: context)

    fun getBoolean(key: String): Boolean = preferences.getBoolean(key, false)

    fun putBoolean(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }

    /** Written at once (commit), for flags read right after they are set. */
    fun putBooleanCommit(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).commit()
    }

    fun getDefaultInt(key: String, defaultValue: Int): Int = preferences.getInt(key, defaultValue)

    fun putInt(key: String, value: Int) {
        preferences.edit().putInt(key, value).apply()
    }

    companion object {
        @JvmStatic
        fun getInstance(context: Context): TinyDB = TinyDB(context)

        @JvmStatic
        fun createTinyDb(context: Context): TinyDB = TinyDB(context)
    }
}
