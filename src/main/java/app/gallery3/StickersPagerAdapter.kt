package app.gallery3

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * The stickers screen's pager: one page per fragment of [fragments], set by StickersFragment
 * before the adapter is attached. [kind] is the variant the screen passes (1 for the stickers
 * tabs).
 */
class StickersPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    val kind: Int
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    var fragments: List<Fragment> = emptyList()

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment = fragments[position]
}
