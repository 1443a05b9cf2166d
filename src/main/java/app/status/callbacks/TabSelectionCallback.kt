package app.status.callbacks

import app.bindings.TabbedPagerBinding
import com.google.android.material.tabs.TabLayout

/**
 * A tapped tab of a status host moves its pager to that page (kind 0 Business, 1 WhatsApp).
 */
class TabSelectionCallback(private val binding: TabbedPagerBinding, private val kind: Int) : (TabLayout.Tab) -> Unit {
    override fun invoke(tab: TabLayout.Tab) {
        binding.viewPager.currentItem = tab.position
    }
}
