package app.config

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import app.status.MediaFlows
import app.status.StatusFiles
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.syneza.statussaver.ui.activities.main.HomeActivity
import com.syneza.statussaver.ui.activities.preview.StatusPreviewActivity
import com.syneza.statussaver.ui.fragments.status.business.AllWBMediaFragment
import kotlinx.coroutines.launch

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

    /** Opens the preview at the tapped item (scrollOffset) and hands the list over without ad rows. */
    @JvmStatic
    fun openStatusPreview(fragment: AllWBMediaFragment) {
        try {
            val intent = Intent(fragment.context, StatusPreviewActivity::class.java)
                .putExtra("selectItem", fragment.scrollOffset)
                .putExtra(StatusFiles.imagesFolderName, true)
            fragment.startActivity(intent)
        } catch (e: Exception) {
            return
        }
        val items = fragment.items
        try {
            val filteredItems = items.filterTo(ArrayList()) { it.name != "NATIVE_AD_LIST_MEDIA_020205130897641" }
            val selectedItem = items[fragment.scrollOffset]
            fragment.lifecycleScope.launch { MediaFlows.pushMediaList(filteredItems.indexOf(selectedItem), filteredItems) }
        } catch (e: Exception) {
        }
    }

    /** A preview left pending while an interstitial showed: opens it now. */
    @JvmStatic
    fun notifyRefresh(fragment: AllWBMediaFragment) = openStatusPreview(fragment)
}
