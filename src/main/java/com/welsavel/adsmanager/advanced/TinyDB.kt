package com.welsavel.adsmanager.advanced

import android.content.Context
import android.content.SharedPreferences

/**
 * The ads library's own small key-value store (premium flag, tutorial flag, ad counters and
 * switches), kept in its own preferences file apart from the app's preferences.
 */
class TinyDB(context: Context) {

    private val preferences: SharedPreferences =
        context.applicationContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    /** False when the key was never written. */
    fun getBoolean(key: String): Boolean = preferences.getBoolean(key, false)

    fun putBoolean(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }

    /** Writes synchronously, for flags read again at once. */
    fun putBooleanCommit(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).commit()
    }

    fun getDefaultInt(key: String, defaultValue: Int): Int = preferences.getInt(key, defaultValue)

    fun putInt(key: String, value: Int) {
        preferences.edit().putInt(key, value).apply()
    }

    companion object {
        private const val FILE_NAME = "tinydb"

        @JvmStatic
        fun getInstance(context: Context): TinyDB = TinyDB(context)

        @JvmStatic
        fun createTinyDb(context: Context): TinyDB = TinyDB(context)
    }
}
