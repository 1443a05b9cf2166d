/*
 * Configures the shared Firebase Remote Config instance with a minimum fetch interval and in-app
 * default values. activate then starts a background coroutine that fetches and activates values
 * and finally calls onComplete. createRemoteConfig can also be called on its own to get the
 * configured instance without fetching. The two vars are mutable state on a singleton object,
 * shared by every caller.
 */
package app.remoteconfig

import android.util.Log
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object RemoteConfigSetup {

    var minimumFetchIntervalSeconds = 1L
    var defaultsVersion = 1

    fun activate(onComplete: () -> Unit) {
        Log.e("none", "activateFirebase: called")
        val remoteConfig = createRemoteConfig()

        // Each call creates a new scope and keeps no handle to it, so nothing here cancels the
        // job, and repeated calls run their fetches side by side.
        CoroutineScope(Dispatchers.IO).launch {
            ActivateRemoteConfig(remoteConfig, onComplete)()
        }
    }

    fun createRemoteConfig(): FirebaseRemoteConfig {
        // Every call resets this to 1, overwriting any value assigned to the field beforehand.
        minimumFetchIntervalSeconds = 1L

        // getInstance returns the default app's singleton, so these settings apply app-wide.
        // Neither async setter's task is awaited before the fetch starts.
        return FirebaseRemoteConfig.getInstance().apply {
            setConfigSettingsAsync(
                FirebaseRemoteConfigSettings.Builder()
                    .setMinimumFetchIntervalInSeconds(minimumFetchIntervalSeconds)
                    .build()
            )
            // These values are served for any key missing from the fetched config. JSON-shaped
            // entries are stored as plain strings.
            setDefaultsAsync(
                mapOf(
                    "appopen_ad_count" to  5,
                    "status_open_count" to 2,
                    "pro_count" to 3,
                    "count_download" to 1,
                    "show_consent" to false,
                    "native_refresh_time" to 8,
                    "delete_inter_session_count" to 1,
                    "Existing_Ad_flow" to true,
                    "backpress_inter_session_count" to 3 ,
                    "Swipe_inter_duration" to 60 ,
                    "show_main_native" to true,
                    "show_adaptive_banner" to false,
                    "inapp_update_type" to "normal",
                    "splash_ad_experiment" to "{\"ad_info\":{\"region\": \"ww\",\"type\":\"inter\"}}",
                    "direct_native_show" to false,
                    "exit_native_ad_show" to true,
                    "language_native_ad_show" to true,
                    "status_viewer_native_ad_show" to true,
                    "status_viewer_ad_type" to "{\"ad_info\":{\"region\": \"ww\",\"type\":\"native\"}}",
                    "can_show_splash_ad" to true,
                    "show_app_open_ad" to true,
                    "show_save_inter_ad" to true,
                    "save_inter_ad_count" to 2,
                    "show_app_open_ad" to true,
                    "show_home_ad" to true,
                    "show_all_status_native" to false,
                    "show_preview_inter_ad" to true,
                    "preview_inter_ad_count" to 2,
                    "home_ad_experiment" to "NATIVE",
                    "home_native_interval_key" to 15,
                    )
            )
        }
    }
}
