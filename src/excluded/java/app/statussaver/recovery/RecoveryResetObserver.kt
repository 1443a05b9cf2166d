package app.statussaver.recovery

import com.syneza.statussaver.ui.fragments.recovery.RecoveryMediaFragment
import events.EventFlow
import kotlinx.coroutines.flow.collectLatest
import app.status.MediaFlows

class RecoveryResetObserver(
    private val fragment: RecoveryMediaFragment
) {

    suspend fun observe() {
        // Selector 5 yields the Boolean events of the shared stream
        EventFlow(MediaFlows.refreshFlow, 5).collectLatest {
            // Items are cleared and the adapter notified before reloading, so old entries are not
            // shown meanwhile.
            fragment.items.clear()
            fragment.refreshList(false)
            fragment.adapter?.notifyDataSetChanged()

            // requireContext throws if the fragment is detached.
            fragment.recoveryViewModel.value.loadMedia(
                fragment.mediaType,
                fragment.requireContext()
            )
        }
    }
}
