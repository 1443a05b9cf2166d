/*
 * Builds the status fragment's tabs and pager from parallel title and fragment lists, then
 * connects the two. Nothing happens when the binding is null. The adapter is stored on the
 * fragment first and then read back for the pager.
 */
package app.media.ui

import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.syneza.statussaver.ui.fragments.status.wa.StatusFragment
import app.pager.TabFragmentStatePagerAdapter
import app.status.callbacks.TabSelectionCallback
import app.status.styleTabsFirstWide
import app.statussaver.recovery.AdPageChangeListener
import app.utils.AppHelpers

class StatusTabsSetup(
        private val fragment: StatusFragment,
        private val tabTitles: List<String>,
        private val tabFragments: List<Fragment>
) {
    fun run() {
        fragment.binding?.let { binding ->
            val tabLayout = binding.tabLayout
            for (title in tabTitles) {
                val tab = tabLayout.newTab().apply { text = title }
                // tabCount is 0 only on the first pass, so only the first tab is added as
                // selected.
                tabLayout.addTab(tab, tabLayout.tabCount == 0)
            }

            val adapter = TabFragmentStatePagerAdapter(
                fragment.childFragmentManager,
                tabFragments,
                tabTitles
            )
            fragment.adapter = adapter

            val viewPager = binding.viewPager
            viewPager.adapter = fragment.adapter
            // Keeps up to three pages on each side of the current one alive.
            viewPager.offscreenPageLimit = 3
            viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))
            // Each page selection writes its position into viewModel.scanCount through
            // StatusFragmentLambda kind 2.
            AppHelpers.setOnPageSelectedListener(viewPager, StatusFragmentLambda(fragment, 2))
            AppHelpers.setOnTabSelectedListener(
                tabLayout,
                TabSelectionCallback(binding, 1)
            )

            // Set after the listeners are attached, so a page change made here also reaches the
            // tab layout and scanCount.
            viewPager.currentItem = fragment.viewModel.scanCount
            tabLayout.styleTabsFirstWide()

            // An exception from adding the ad page listener is swallowed, so setup still finishes.
            try {
                viewPager.addOnPageChangeListener(AdPageChangeListener(fragment, 2))
            } catch (_: Exception) {
            }
        }
    }
}
