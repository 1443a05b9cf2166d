package mediaactions

import com.syneza.statussaver.ui.fragments.status.business.AllWBMediaFragment

/** Reloads the business list and refreshes the adapter when the count is 0 or 1. */
internal suspend fun AllWBMediaFragment.collectMediaCount(count: Int) {
    when (count) {
        // Only counts 0 and 1 trigger a reload; other values are ignored.
        0, 1 -> {
            viewModel.loadImages(helper.currentFilter())
            adapter.notifyDataSetChanged()
        }
    }
}
