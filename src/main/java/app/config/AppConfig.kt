package app.config

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import app.gallery.coroutines.AllWbMediaRefresher
import app.status.StatusFiles
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.syneza.statussaver.ui.activities.preview.StatusPreviewActivity
import coroutines.CoroutineLauncher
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

    /** A preview left pending while an interstitial showed: opens it at the tapped item and hands the list over. */
    @JvmStatic
    fun notifyRefresh(fragment: AllWBMediaFragment) {
        try {
            val intent = Intent(fragment.context, StatusPreviewActivity::class.java)
                .putExtra("selectItem", fragment.scrollOffset)
                .putExtra(StatusFiles.imagesFolderName, true)
            fragment.startActivity(intent)
            CoroutineLauncher.launch(fragment.lifecycleScope, null, 0, AllWbMediaRefresher(null, fragment), 1)
        } catch (e: Exception) {
        }
    }

    /** Opens the preview at the tapped item (scrollOffset) and hands the list over. */
    @JvmStatic
    fun openStatusPreview(fragment: AllWBMediaFragment) = notifyRefresh(fragment)
}
