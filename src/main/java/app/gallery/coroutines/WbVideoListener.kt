/*
 * Two callbacks drive the business video list: one takes the loaded videos, the other the loading
 * flag. The list callback stops the refresh spinner and replaces the fragment's items newest
 * first. It then shows the no-permission layout, the list or the empty pane. The loading callback
 * sets the empty pane's text and starts or stops the spinner, clearing the not-touchable flag when
 * loading ends.
 */
package app.gallery.coroutines

import android.view.View
import app.bindings.RefreshListBinding
import app.status.clearNotTouchableFlag
import app.support.AppUtils
import app.utils.AppHelpers
import com.syneza.statussaver.R
import com.syneza.statussaver.ui.activities.main.HomeActivity
import com.syneza.statussaver.ui.fragments.status.business.WbVideoFragment
import java.io.File
import android.widget.TextView
import com.syneza.statussaver.models.gallery.Media

/**
 * Receives the loaded status videos.
 */
class WbVideoListener(private val fragment: WbVideoFragment, private val binding: RefreshListBinding) : (List<Media>) -> Unit {
    override fun invoke(p1: List<Media>) {
        val videos = p1

        fragment.adapter.submitList(null)
        binding.refreshRoot.isRefreshing = false
        fragment.items.clear()
        // Sorted by descending lastModifiedTime, so a video modified at 200 comes before one
        // modified at 100.
        fragment.items.addAll(videos.sortedByDescending {  it.lastModifiedTime })
        fragment.adapter.submitList(fragment.items)

        if (fragment.activity != null) {
            AppHelpers.updateToolbarVisibility(
                fragment.activity as HomeActivity,
                reel = true
            )
        }
        val hasPermission = AppHelpers.hasPersistedStorageAccess(fragment)
        // Without storage access the no-permission layout is shown, and the visibility of the list
        // and the empty pane is left unchanged.
        if(!hasPermission){
            AppUtils.setViewVisible(binding.layoutNoPermission.root,true)
            return
        }
        AppUtils.setViewVisible(binding.layoutNoPermission.root,false)
        val shouldShowRecycler = videos.isNotEmpty()

        binding.let { b ->
            if (shouldShowRecycler) {
                b.pane.container.visibility = View.GONE
                b.recyclerView.visibility = View.VISIBLE
            } else {
                b.recyclerView.visibility = View.GONE
                b.pane.container.visibility = View.VISIBLE

                AppHelpers.updateNoPermissionLayout(fragment, b)
            }
        }
    }
}

class WbVideoLoadingListener(private val binding: RefreshListBinding, private val fragment: WbVideoFragment) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        (binding.pane.actionView as TextView).text = fragment.getString(R.string.txt_show_media_found)
        if (p1) {
            binding.refreshRoot.isRefreshing = true

        } else {
            binding.refreshRoot.isRefreshing = false

            fragment.clearNotTouchableFlag()
        }
    }
}
