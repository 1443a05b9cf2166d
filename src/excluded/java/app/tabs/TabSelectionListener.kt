/*
 * Responds to tab selection in one of two modes chosen by kind: kind 0 moves a ViewPager to the
 * tab's position, while other kinds pass the position to a callback and switch the tab view's
 * background.
 */
package app.tabs

import androidx.viewpager.widget.ViewPager

class TabSelectionListener(
    val target: Any?,
    val kind: Int,
) : TabStateListener {
    override fun onTabSelected(tab: TabItem) {
        when (kind) {
            0 -> {
                val pager = target as ViewPager
                pager.setCurrentItem(tab.position)
            }
            else -> {
                val select = target as (Int) -> Unit
                select.invoke(tab.position)
                val view = tab.view
                // The view must be non-null here, while onTabUnselected skips a null view.
                view!!.setBackgroundResource(2131231924)
            }
        }
    }

    override fun onTabUnselected(item: TabItem?) {
        when (kind) {
            0 -> { }
            else -> {
                val view = item?.view
                if (view != null) {
                    view.setBackgroundResource(2131231923)
                }
            }
        }
    }

    private fun resetTab(item: TabItem) {}
}
