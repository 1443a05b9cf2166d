package app.status

import androidx.viewpager2.widget.ViewPager2

/** A pager callback that hands each selected page to mOnPageChanged. */
class HomeDelayedTask(private val mOnPageChanged: (Int) -> Unit) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        mOnPageChanged(position)
    }
}
