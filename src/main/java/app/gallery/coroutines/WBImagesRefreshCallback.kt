/*
 * Observes the business images fragment. It drives the swipe-refresh spinner and, when it gets the
 * media list, refills the fragment's items newest first and picks which pane is visible. In
 * loading mode, false stops the spinner and clears the not-touchable flag, and true starts it. In
 * list mode the spinner always stops. The list is replaced inside a try, so a failure there still
 * lets the permission and empty checks run.
 */
package app.gallery.coroutines

import android.view.View
import app.bindings.RefreshListBinding
import app.status.clearNotTouchableFlag
import app.support.AppUtils
import app.utils.hasPersistedStorageAccess
import app.utils.updateNoPermissionLayout
import app.utils.updateToolbarVisibility
import com.syneza.statussaver.models.gallery.Media
import com.syneza.statussaver.ui.activities.main.HomeActivity
import com.syneza.statussaver.ui.fragments.status.business.WBImagesFragment

// Mode 0 observes the loading state, any other mode observes the loaded media list.
class WBImagesRefreshCallback(
    private val binding: RefreshListBinding,
    private val fragment: WBImagesFragment,
    private val mode: Int,
) : (Any?) -> Unit {
    override fun invoke(newValue: Any?) {
        if (mode == 0) {
            if (!(newValue as Boolean)) {
                binding.refreshRoot.isRefreshing = false
                fragment.clearNotTouchableFlag()
            } else binding.refreshRoot.isRefreshing = true
            return
        }
        newValue as List<Media>

        binding.refreshRoot.isRefreshing = false

        try {
            HomeActivity.isToolbarOpen = false
            fragment.items.clear()
            // Sorting in descending order of lastModifiedTime puts the newest media first, so the
            // times 5, 9, 7 become 9, 7, 5.
            fragment.items.plusAssign(newValue.sortedWith(comparator = compareByDescending { it.lastModifiedTime }))
            fragment.adapter.submitList(fragment.items)
            fragment.adapter.notifyDataSetChanged()
            fragment.activity?.let {
                (it as HomeActivity).updateToolbarVisibility(true)
            }

        } catch (e: Exception) {
            // Failures while refreshing the list are ignored.
        }
        // Without persisted storage access, the no-permission layout is shown whatever the list
        // holds.
        if (!fragment.hasPersistedStorageAccess()) {
            AppUtils.setViewVisible(binding.layoutNoPermission.root, true)
        } else {
            AppUtils.setViewVisible(binding.layoutNoPermission.root, false)
            if (newValue.isNotEmpty()) {
                binding.pane.container.visibility = View.GONE
                binding.recyclerViewTop.visibility = View.VISIBLE
            } else {
                binding.recyclerViewTop.visibility = View.GONE
                binding.pane.container.visibility = View.VISIBLE
                fragment.updateNoPermissionLayout(binding)
            }
        }
    }
}
