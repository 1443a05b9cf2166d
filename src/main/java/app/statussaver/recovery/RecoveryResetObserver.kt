/*
 * On every Boolean event from the shared refresh stream, whatever its value, empties the
 * fragment's items and refreshes the list and adapter. It then asks the view model to reload media
 * of the fragment's type.
 */
package app.statussaver.recovery

import com.syneza.statussaver.ui.fragments.recovery.RecoveryMediaFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance
import app.status.MediaFlows

class RecoveryResetObserver(
    private val fragment: RecoveryMediaFragment
) {

    suspend fun observe() {
        // Selector 5 yields the Boolean events of the shared stream
        MediaFlows.refreshFlow.filterIsInstance<Boolean>().collectLatest {
            fragment.items.clear()
            fragment.refreshList(false)
            fragment.adapter?.notifyDataSetChanged()

            // requireContext throws IllegalStateException if the fragment is not attached to a
            // context when the event arrives.
            fragment.homeViewModel.loadMedia(
                fragment.mediaType,
                fragment.requireContext()
            )
        }
    }
}
