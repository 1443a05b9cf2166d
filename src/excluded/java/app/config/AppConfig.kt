package app.config

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Settings the app reads from Remote Config.
 */
object AppConfig {

    /** How an in-app update is offered: "normal", "flexible", "immediate" or "force". */
    @JvmStatic
    fun getUpdateType(): String = FirebaseRemoteConfig.getInstance().getString("inapp_update_type")
}
