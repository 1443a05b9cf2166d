/*
 * Wraps one of four fragment callbacks chosen by type, and type also sets what arg means: a
 * deletion result, a move result, a position, or a new media type. The two result modes refresh
 * the list on the main thread and show a snackbar only when the result is true.
 */
package app.statussaver.recovery

import androidx.lifecycle.lifecycleScope
import app.status.StatusFiles
import com.syneza.statussaver.R
import com.syneza.statussaver.ui.fragments.recovery.RecoveryMediaFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RecoveryMediaLambda(
    val fragment: RecoveryMediaFragment,
    val type: Int
) : (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        when (type) {
            0 -> {
                val deleted = arg as Boolean
                fragment.lifecycleScope.launch(Dispatchers.Main) {
                    fragment.apply {
                        // Deletion refreshes and then fetches again; the move branch below only
                        // refreshes.
                        refreshList(false)
                        fetchMedia()
                        binding?.root?.takeIf { deleted }?.let { layout ->
                            StatusFiles.showSnackbar(getString(R.string.media_deleted_successfully), layout, false)
                        }
                    }
                }
                // Called without waiting for the launched block to run.
                fragment.toggleProgressDialog(false)
            }
            1 -> {
                val moved = arg as Boolean
                fragment.lifecycleScope.launch(Dispatchers.Main) {
                    fragment.apply {
                        refreshList(false)
                        binding?.root?.takeIf { moved }?.let { layout ->
                            StatusFiles.showSnackbar(getString(R.string.image_downloaded_successfully), layout, false)
                        }
                    }
                }
                fragment.toggleProgressDialog(false)
            }
            2 -> {
                val position = arg as Int
                // Refreshes only while at least one item is selected.
                if (fragment.items.any { it.isSelected } == true) {
                    fragment.refreshList(false)
                }
            }
            else -> {
                val newType = arg as Int
                // The type changes only while the fragment is attached and has a binding, so a
                // call that arrives after the view is gone is dropped.
                if (fragment.context != null && fragment.isAdded && fragment.binding != null) {
                    fragment.mediaType = newType
                    fragment.fetchMedia()
                }
            }
        }
    }
}
