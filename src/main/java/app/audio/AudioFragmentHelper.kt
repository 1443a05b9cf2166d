package app.audio

import app.utils2.ViewUtils
import com.syneza.statussaver.ui.activities.main.HomeActivity
import com.syneza.statussaver.ui.fragments.status.wa.AudioFragment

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
    fun openPreview(fragment: AudioFragment) =
        ViewUtils.openPreviewAt(fragment, fragment.lastCount, fragment.items)

    /** A reload left pending while a preview ad showed: reopens the preview it was waiting for. */
    @JvmStatic
    fun handlePendingReload(fragment: AudioFragment) {
        openPreview(fragment)
    }
}
