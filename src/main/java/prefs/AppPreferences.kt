package prefs

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.google.gson.Gson

/**
 * The app's one holder of its SharedPreferences: the default preferences file of the package.
 * The companion keeps the file for the static readers; StatusSaver.onCreate sets it before any
 * screen reads it (StartupActivity and the observer service set it again). Instances read and
 * write through the same file.
 */
class AppPreferences() {

    constructor(context: Context?) : this() {
        if (preferences == null && context != null) preferences = getDefault(context)
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean =
        preferences?.getBoolean(key, defaultValue) ?: defaultValue

    fun putBoolean(key: String, value: Boolean) {
        preferences?.edit()?.putBoolean(key, value)?.apply()
    }

    fun getInt(key: String, defaultValue: Int): Int = preferences?.getInt(key, defaultValue) ?: defaultValue

    fun putInt(key: String, value: Int) {
        preferences?.edit()?.putInt(key, value)?.apply()
    }

    /** How many free downloads the user has used. */
    var count: Int
        get() = getCount()
        set(value) = setCount(value)

    fun readCount(): Int = count

    fun writeCount(value: Int) {
        count = value
    }

    /** The status type the media lists load: the stored status-type choice. */
    fun getLoadedPage(): Int = getInt("saved_tab_index", 1)

    fun currentFilter(): Int = getLoadedPage()

    /** How many saves since the last rating or ad prompt. */
    fun getPageCount(): Int = getInt(PAGE_COUNT, 0)

    fun setPageCount(pageCount: Int) = putInt(PAGE_COUNT, pageCount)

    /** The status type the status-type dialog stored (1 WhatsApp, 2 Business, 3 GB); 1 when none. */
    fun getSavedTabIndex(context: Context): Int = getInt("saved_tab_index", 1)

    /** Stores [list] as JSON under [key]. */
    fun putList(key: String, list: List<Any?>) {
        preferences?.edit()?.putString(key, Gson().toJson(list))?.apply()
    }

    /** Empties the home screen's own store ([instance]); the user's choices in [preferences] stay. */
    fun clear() {
        instance?.edit()?.clear()?.apply()
    }

    companion object {
        private const val SAVED_COUNT = "saved_count"
        private const val DOWNLOAD_COUNT = "download_count"
        private const val PAGE_COUNT = "page_count"
        private const val LAST_AOA_SHOWN_TIME = "last_aoa_shown_time"
        private const val AOA_CLICK_COUNT = "aoa_click_count"

        @JvmStatic
        var preferences: SharedPreferences? = null

        // The same file under the other names callers use.
        @JvmStatic
        var sharedPreferences: SharedPreferences?
            get() = preferences
            set(value) {
                preferences = value
            }

        @JvmStatic
        var prefs: SharedPreferences?
            get() = preferences
            set(value) {
                preferences = value
            }

        /**
         * The home screen's own store, a file named like the package: HomeActivity.initAppData sets it
         * and clear() empties it when the home screen closes.
         */
        @JvmStatic
        var instance: SharedPreferences? = null

        @JvmStatic
        fun getDefault(context: Context): SharedPreferences =
            PreferenceManager.getDefaultSharedPreferences(context)

        /** File name of the default preferences, for getSharedPreferences(name, mode). */
        @JvmStatic
        fun getPreferencesName(context: Context): String = context.packageName + "_preferences"

        /** How many statuses the user has saved. */
        @JvmStatic
        fun getSavedCount(): Int = preferences?.getInt(SAVED_COUNT, 0) ?: 0

        @JvmStatic
        fun setSavedCount(count: Int) {
            preferences?.edit()?.putInt(SAVED_COUNT, count)?.apply()
        }

        fun getCount(): Int = preferences?.getInt(DOWNLOAD_COUNT, 0) ?: 0

        fun setCount(count: Int) {
            preferences?.edit()?.putInt(DOWNLOAD_COUNT, count)?.apply()
        }

        /** When the app-open ad was last shown, in milliseconds; 0 when never. */
        @JvmStatic
        fun getLastAoaShownTime(): Long = preferences?.getLong(LAST_AOA_SHOWN_TIME, 0L) ?: 0L

        @JvmStatic
        fun getAoaClickCount(defaultValue: Int): Int =
            preferences?.getInt(AOA_CLICK_COUNT, defaultValue) ?: defaultValue
    }
}
