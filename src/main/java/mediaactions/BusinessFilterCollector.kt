package mediaactions

import com.syneza.statussaver.ui.fragments.status.business.AllWBMediaFragment

/**
 * Refreshes the adapter when the "bAll" filter is selected and the adapter has been set.
 */
internal suspend fun AllWBMediaFragment.collectBusinessFilter(filterSelection: String) {
    // Case-insensitive prefix match, so "BALL" or "bAllImages" also qualify; nothing happens while
    // mediaAdapter is null.
    if (filterSelection.startsWith(
            "bAll", ignoreCase = true
        )
    ) {
        if (mediaAdapter != null) {
            adapter.notifyDataSetChanged()
        }
    }
}
