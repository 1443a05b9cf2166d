/*
 * Adds one tab to a TabLayout per adapter item, labelling each with the title at the same index
 * from tabConfig, then points the selection at the ViewPager2's current page.
 */
package app.tabs

import androidx.recyclerview.widget.S_2
import androidx.viewpager2.widget.ViewPager2
import app.callbacks2.TabTitles
import com.google.android.material.tabs.TabLayout

class TabLayoutMediator(
    val tabLayout: TabLayout,
    val viewPager: ViewPager2,
    val tabConfig: TabTitles,
) {
    var adapter: S_2? = null
    var attached = false

    fun populate() {
        val tabs = tabLayout
        tabs.j()
        // A null adapter counts as zero rows, so no tabs are added and the selection step is
        // skipped.
        val rowCount = adapter?.getItemCount() ?: 0
        val titles = tabConfig.labels
        for (index in 0 until rowCount) {
            val newTab = tabs.h()
            // titles must hold at least rowCount entries, or indexing throws.
            val label: CharSequence? = titles[index]
            newTab!!.setText(label)
            tabs.b(newTab, false)
        }
        if (rowCount > 0) {
            val last = tabs.tabCount - 1
            // Clamps the page to the last tab: with 3 tabs and currentItem 5, target is 2.
            val target = Math.min(viewPager.currentItem, last)
            val alreadySelected = tabs.selectedTabPosition
            if (target != alreadySelected) {
                val current = tabs.g(target)
                tabs.k(current, true)
            }
        }
    }
}
