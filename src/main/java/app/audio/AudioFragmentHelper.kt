package app.audio

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import app.status.MediaFlows
import app.status.StatusFiles
import com.syneza.statussaver.ui.activities.main.HomeActivity
import com.syneza.statussaver.ui.activities.preview.StatusPreviewActivity
import com.syneza.statussaver.ui.fragments.status.wa.AudioFragment
import kotlinx.coroutines.launch

/**
 * Selection, preview and reload helpers of the audio tab, the audio twins of ViewUtils'
 * helpers for the all-media tab.
 */
object AudioFragmentHelper {

    @JvmStatic
    fun clearSelection(fragment: AudioFragment) {
        try {
            fragment.items.map { media ->
                media.shouldShowCheckBoxes = false
                media.isSelected = false
            }
            fragment.adapter.notifyDataSetChanged()
            HomeActivity.isToolbarOpen = false
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** Opens the preview at the tapped row (lastCount) and hands the list over without ad rows. */
    @JvmStatic
    fun openPreview(fragment: AudioFragment) {
        try {
            val intent = Intent(fragment.context, StatusPreviewActivity::class.java)
                .putExtra("selectItem", fragment.lastCount)
                .putExtra(StatusFiles.imagesFolderName, true)
            fragment.startActivity(intent)
        } catch (e: Exception) {
            return
        }
        val items = fragment.items
        try {
            val filteredItems = items.filterTo(ArrayList()) { it.name != "NATIVE_AD_LIST_MEDIA_020205130897641" }
            val selectedItem = items[fragment.lastCount]
            fragment.lifecycleScope.launch { MediaFlows.pushMediaList(filteredItems.indexOf(selectedItem), filteredItems) }
        } catch (e: Exception) {
        }
    }

    /** A reload left pending while a preview ad showed: reopens the preview it was waiting for. */
    @JvmStatic
    fun handlePendingReload(fragment: AudioFragment) {
        openPreview(fragment)
    }
}
