/*
 * Feeds a ViewPager2 from a fixed list of fragments given by the caller, one page per entry in
 * list order, tied to the owner's lifecycle.
 */
package app.gallery3

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.adapter.FragmentStateAdapter

/** Home pager adapter: one page per fragment of [fragments], in that order. */
class ViewPagerAdapter(
    fragmentManager: FragmentManager,
    val fragments: List<Fragment>,
    lifecycleOwner: LifecycleOwner
) : FragmentStateAdapter(fragmentManager, lifecycleOwner.lifecycle) {

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment = fragments[position]

    /**
     * Indexes the list directly, so a position outside its bounds throws.
     */
    fun getItem(position: Int): Fragment = fragments[position]
}
