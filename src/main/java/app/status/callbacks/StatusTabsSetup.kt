/*
 * Builds the status screen's tabs and pager from paired title and page lists, which the adapter
 * receives together. setup adds the tabs, creates the adapter and stores it on the fragment before
 * the pager uses it, then links pager and tabs both ways and restores the page held in the view
 * model.
 */
package app.status.callbacks

import androidx.fragment.app.Fragment
import app.pager.TabFragmentStatePagerAdapter
import app.status.styleTabsFirstWide
import app.statussaver.recovery.AdPageChangeListener
import com.google.android.material.tabs.TabLayout
import com.syneza.statussaver.ui.fragments.status.WBStatusFragment
import app.utils.onPageSelected as addPageChangeCallback
import app.utils.onTabSelected as addTabSelectedCallback

class StatusTabsSetup(private val fragment: WBStatusFragment, private val tabTitles: List<String>, private val pageFragments: List<Fragment>) {
    fun setup() {
        fragment.binding?.apply binding@{
            // Only the first tab added is selected, because tabCount is zero only during that
            // call.
            tabTitles.forEach { title -> tabLayout.addTab(tabLayout.newTab().apply {
                text = title
            }, tabLayout.tabCount == 0) }
            fragment.adapter = TabFragmentStatePagerAdapter(fragment.childFragmentManager, pageFragments, tabTitles)
            viewPager.apply {
                adapter = fragment.adapter
                // Keeps three pages on each side of the current one alive.
                offscreenPageLimit = 3
                addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))
                addPageChangeCallback(WBStatusFragmentCallback(fragment, 2))
                tabLayout.addTabSelectedCallback(TabSelectionCallback(this@binding, 0))
                currentItem = fragment.statusViewModel.recoverCount
            }
            tabLayout.styleTabsFirstWide()
        }
        try {
            fragment.binding?.viewPager?.addOnPageChangeListener(AdPageChangeListener(fragment, 1))
        } catch (e: Exception) {
        }
    }
}
