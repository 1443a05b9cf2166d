package app.actions

import com.syneza.statussaver.models.gallery.Media
import com.syneza.statussaver.ui.activities.main.HomeActivity
import com.syneza.statussaver.ui.fragments.status.wa.VideosFragment
import app.utils.AppHelpers

/** An older reading of the videos-tab steps; the callers use app.fragments.FragmentActions. */
object FragmentActions {
    /** Shows the fragment's loading dialog. */
    @JvmStatic
    fun showLoading(fragment: VideosFragment) {
        fragment.toggleLoadingDialog(true)
    }

    /** Ends selection on the videos tab: no checkboxes, nothing selected, plain toolbar. */
    @JvmStatic
    fun exitSelectionMode(fragment: VideosFragment) {
        fragment.items.filterIsInstance<Media>().forEach { media ->
            media.shouldShowCheckBoxes = false
            media.isSelected = false
        }
        fragment.adapter.notifyDataSetChanged()
        (fragment.activity as? HomeActivity)?.let { AppHelpers.updateToolbarVisibility(it, reel = true) }
    }
}
