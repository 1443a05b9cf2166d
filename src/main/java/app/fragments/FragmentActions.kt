package app.fragments

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import app.status.MediaFlows
import app.status.StatusFiles
import com.syneza.statussaver.ui.activities.main.HomeActivity
import com.syneza.statussaver.ui.activities.preview.StatusPreviewActivity
import com.syneza.statussaver.ui.fragments.status.wa.VideosFragment
import kotlinx.coroutines.launch

/** Preview and selection steps of the WhatsApp videos tab. */
object FragmentActions {

    /** Opens the preview at the tapped video (currentPage) and hands the list over without ad rows. */
    @JvmStatic
    fun showLoading(fragment: VideosFragment) {
        try {
            val intent = Intent(fragment.context, StatusPreviewActivity::class.java)
                .putExtra("selectItem", fragment.currentPage)
                .putExtra(StatusFiles.imagesFolderName, true)
            fragment.startActivity(intent)
        } catch (e: Exception) {
            return
        }
        val items = fragment.items
        try {
            val filteredItems = items.filterTo(ArrayList()) { it.name != "NATIVE_AD_LIST_MEDIA_020205130897641" }
            val selectedItem = items[fragment.currentPage]
            fragment.lifecycleScope.launch { MediaFlows.pushMediaList(filteredItems.indexOf(selectedItem), filteredItems) }
        } catch (e: Exception) {
        }
    }

    /** A preview left pending while an interstitial showed: opens it now. */
    @JvmStatic
    fun notifyRefresh(fragment: VideosFragment) = showLoading(fragment)

    /** Leaves selection mode: every row unchecked and its checkbox hidden. */
    @JvmStatic
    fun exitSelectionMode(fragment: VideosFragment) {
        fragment.items.forEach {
            it.shouldShowCheckBoxes = false
            it.isSelected = false
        }
        fragment.adapter.notifyDataSetChanged()
        HomeActivity.isToolbarOpen = false
    }

    @JvmStatic
    fun resetSelection(fragment: VideosFragment) = exitSelectionMode(fragment)
}
