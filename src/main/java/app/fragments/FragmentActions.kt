package app.fragments

import app.utils2.ViewUtils
import com.syneza.statussaver.ui.activities.main.HomeActivity
import com.syneza.statussaver.ui.fragments.status.wa.VideosFragment

/** Preview and selection steps of the WhatsApp videos tab. */
object FragmentActions {

    /** Opens the preview at the tapped video (currentPage) and hands the list over without ad rows. */
    @JvmStatic
    fun showLoading(fragment: VideosFragment) =
        ViewUtils.openPreviewAt(fragment, fragment.currentPage, fragment.items)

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
