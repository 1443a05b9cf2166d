/*
 * Collects the view model's media list and applies it to the recovery fragment. While the fragment
 * is attached and its binding exists, it replaces the items with a sorted copy and refreshes the
 * adapters. It also hides the permission prompt, ends the refresh spinner and switches between the
 * list and the empty view.
 */
package app.statussaver.recovery

import android.view.View
import com.syneza.statussaver.ui.fragments.recovery.RecoveryMediaFragment
import kotlinx.coroutines.flow.collectLatest
import app.support.setViewVisible
import app.recovery.HomeViewModel

class RecoveryListCollector(
    private val viewModel: HomeViewModel,
    private val fragment: RecoveryMediaFragment
) {

    suspend fun collect() {
        viewModel.mediaFlow.collectLatest { mediaList ->
            if (fragment.context != null && fragment.isAdded) {
                // An emission that arrives while the fragment is detached or has no binding is
                // dropped, not retried.
                val binding = fragment.binding
                if (binding != null) {
                    fragment.items.apply {
                        clear()
                        // Sorts newest first by recoverImageTime read as a Long, with null or
                        // non-numeric times counted as 0. For example, "300", null, "abc", "120"
                        // becomes 300, 120, then the two zeros in their original order, because
                        // the sort is stable.
                        addAll(mediaList.sortedByDescending { it.recoverImageTime?.toLongOrNull() ?: 0L })
                    }

                    fragment.adapter?.notifyDataSetChanged()

                    // The first commit also posted a merged task (kind 16) 500 ms later; its body
                    // is not in the sources, so it is left out.

                    binding.permissionNotifications.root.setViewVisible(
                        false
                    )
                    binding.swipeRefresh.isRefreshing = false
                    with(binding.recyclerView) {
                        adapter?.notifyDataSetChanged()
                        // An empty list hides the recycler and shows the empty view, and a
                        // non-empty list does the reverse.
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
