/*
 * Dispatches on caseId to handle results for the business video screen. Case 0 takes a Boolean and
 * launches WbVideoSaveCoroutine for the fragment on the main dispatcher. Case 1 takes an Int,
 * reloads MP4 files in the view model's scope and passes the Int to the permission views. Case 2
 * clears any remaining selection, and any other case refreshes the button.
 */
package app.gallery.coroutines

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.bindings.RefreshListBinding
import app.gallery.loadMp4FilesCoroutine
import app.support.AppUtils
import app.utils.AppHelpers
import com.syneza.statussaver.ui.fragments.status.business.WbVideoFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WbVideoCallback(fragment: WbVideoFragment, caseId: Int) : (Any?) -> Unit {
    val caseId: Int = caseId
    val fragment: WbVideoFragment = fragment

    override fun invoke(o: Any?) {
        when (caseId) {
            0 -> {
                // The cast only checks the type: a null or non-Boolean value throws, and the value
                // itself is never used.
                o as Boolean
                fragment.lifecycleScope.launch(Dispatchers.Main) { WbVideoSaveCoroutine(fragment) }
            }
            1 -> {
                o as Int
                val recoverViewModel = fragment.statusViewModel
                recoverViewModel.viewModelScope.launch { loadMp4FilesCoroutine(recoverViewModel) }
                val binding: RefreshListBinding? = fragment.binding
                // Without a binding the permission views are not updated, but the reload above has
                // already started.
                if (binding != null) {
                    AppHelpers.updatePermissionViews(
                        fragment,
                        binding,
                        o
                    )
                }
            }
            2 -> {
                // This is a nullable cast, so null passes and only a non-Int value throws.
                o as Int?
                // Only clear when at least one item is still selected
                if (fragment.items.firstOrNull { it.isSelected } != null) {
                    AppUtils.clearMediaSelection(fragment)
                }
            }
            else -> {
                // Accepts null or a Boolean, and the value is not used otherwise.
                o as Boolean?
                fragment.updateButton()
            }
        }
    }
}
