/*
 * Shows or hides the stickers fragment's layout on each page change, depending on whether the
 * relevant tab's list is empty. Position 0 checks the tab given by the pager's currentItem, while
 * positions 1 and 2 check the emojis and animation tabs directly, and any other position changes
 * nothing. The pager adapter's fragments list must hold AllStickersFragment, EmojisFragment and
 * AnimationFragment at indexes 0, 1 and 2. A failed cast or index is swallowed by the catch, which
 * leaves the layout as it was.
 */
package app.emojis

import app.status.hideView
import app.status.showView
import androidx.viewpager2.widget.ViewPager2
import com.syneza.statussaver.ui.fragments.stickers.AllStickersFragment
import com.syneza.statussaver.ui.fragments.stickers.AnimationFragment
import com.syneza.statussaver.ui.fragments.stickers.EmojisFragment
import com.syneza.statussaver.ui.fragments.stickers.StickersFragment

internal class StickersPageListener(private val fragment: StickersFragment) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
       fragment.apply f@{
            try {
                when (position) {
                              0 -> {
                                    // Check if pager exists and is on Stickers tab
                                    if (binding?.pager?.currentItem == 0) {
                                        val stickersFragment = adapter.fragments[0] as AllStickersFragment
                                        if (stickersFragment.adapter.itemCount == 0) {
                                            binding?.layout?.hideView()
                                            // return@f exits only the apply block, which skips the
                                            // showView call below.
                                            return@f
                                        }
                                    } else if (binding?.pager?.currentItem == 1) {
                                        val emojisFragment = adapter.fragments[1] as EmojisFragment
                                        if (emojisFragment.adapter.itemCount == 0) {
                                            binding?.layout?.hideView()
                                            return@f
                                        }
                                    } else if (binding?.pager?.currentItem == 2) {
                                        val animationFragment = adapter.fragments[2] as AnimationFragment
                                        if (animationFragment.adapter.itemCount == 0) {
                                            binding?.layout?.hideView()
                                            return@f
                                        }
                                    }
                                    binding?.layout?.showView()
                                }
                    // Unlike position 0, this ignores currentItem and always checks index 1.
                    1 -> {
                        val emojisFragment = adapter.fragments[1] as EmojisFragment
                        if (emojisFragment.adapter.itemCount == 0) {
                            binding?.layout?.hideView()
                        } else {
                            binding?.layout?.showView()
                        }
                    }
                    2 -> {
                        val animationFragment = adapter.fragments[2] as AnimationFragment
                        if (animationFragment.adapter.itemCount == 0) {
                            binding?.layout?.hideView()
                        } else {
                            binding?.layout?.showView()
                        }
                    }
                }
            } catch (e: Exception) {
            }
        }
    }
}
