package app.statussaver.recovery

import android.os.Handler
import android.os.Looper
import android.view.View
import com.syneza.statussaver.ui.fragments.recovery.RecoveryMediaFragment
import kotlinx.coroutines.flow.collectLatest
import sorting.ItemComparator
import tasks.HomeDelayedTask
import app.support.setViewVisible
import app.recovery.HomeViewModel

class RecoveryListCollector(
    private val viewModel: HomeViewModel,
    private val fragment: RecoveryMediaFragment
) {

    suspend fun collect() {
        // collectLatest cancels an unfinished block when a newer list arrives, so only the latest
        // list reaches the views.
        viewModel.mediaFlow.collectLatest { mediaList ->
            if (fragment.context != null && fragment.isAdded) {
                val binding = fragment.binding
                // The binding is null when the fragment has no view, so views are touched only
                // while it is set.
                if (binding != null) {
                    // The contents are replaced in place, so the same list object is kept.
                    fragment.items.apply {
                        clear()
                        addAll(mediaList.sortedWith(ItemComparator(3)))
                    }

                    fragment.adapter?.notifyDataSetChanged()

                    // Runs HomeDelayedTask(16) on the main thread 500 ms after the list is
                    // updated.
                    Handler(Looper.getMainLooper()).postDelayed(
                        HomeDelayedTask(16),
                        500
                    )

                    binding.permissionNotifications.root.setViewVisible(
                        false
                    )
                    binding.swipeRefresh.isRefreshing = false
                    with(binding.recyclerView) {
                        adapter?.notifyDataSetChanged()
                        // An empty list hides the RecyclerView and shows the empty-state view;
                        // otherwise the reverse.
                        if (fragment.items.isEmpty()
                        ) {
                            visibility =
                                View.GONE
                            binding.emptyMediaRecovery.setViewVisible(true)
                        } else {
                            binding.emptyMediaRecovery.setViewVisible(false)
                            visibility =
                                View.VISIBLE
                        }
                    }
                }
            }
        }
    }
}
