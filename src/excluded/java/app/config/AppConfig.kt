package app.config

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.syneza.statussaver.ui.activities.main.HomeActivity
import com.syneza.statussaver.ui.fragments.status.business.AllWBMediaFragment

/**
 * Settings the app reads from Remote Config.
 */
object AppConfig {

    /** How an in-app update is offered: "normal", "flexible", "immediate" or "force". */
    @JvmStatic
    fun getUpdateType(): String = FirebaseRemoteConfig.getInstance().getString("inapp_update_type")

    /** Leaves selection mode on the WB "all" tab: every row unchecked and its checkbox hidden. */
    @JvmStatic
    fun clearSelection(fragment: AllWBMediaFragment) {
        try {
            fragment.items.forEach {
                it.shouldShowCheckBoxes = false
                it.isSelected = false
            }
            fragment.adapter.notifyDataSetChanged()
            HomeActivity.isToolbarOpen = false
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
