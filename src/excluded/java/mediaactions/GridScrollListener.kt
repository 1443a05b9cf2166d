/*
 * Updates UI on each scroll of a list, in one of two ways chosen by kind. Kinds 0 and 1 run the
 * same code: they show a media binding's image view once the grid has moved past its first three
 * positions. Any other kind recomputes a FastScroller's scrollbar need, thumb position, thumb size
 * and state.
 */
package mediaactions

import android.view.View
import androidx.recyclerview.widget.FastScroller
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syneza.statussaver.databinding.FragmentMediaBinding

/**
 * kind must match target's type: a FragmentMediaBinding for 0 or 1, a FastScroller otherwise; a
 * wrong pairing is caught and printed in kinds 0 and 1 but thrown in the other branch.
 */
class GridScrollListener(
    private val kind: Int,
    private val target: Any,
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when (kind) {
            0 -> {
                try {
                    val layoutManager = recyclerView.layoutManager as GridLayoutManager
                    // Integer division by 3 gives a row count: positions 0 to 2 give 0 and hide
                    // the image, while position 3 gives 1 and shows it.
                    val firstVisibleItemPosition =
                        layoutManager.findFirstVisibleItemPosition() / 3
                    (target as FragmentMediaBinding).imageView.visibility =
                        if (firstVisibleItemPosition > 0) View.VISIBLE else View.INVISIBLE
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            1 -> {
                try {
                    val layoutManager = recyclerView.layoutManager as GridLayoutManager
                    val firstVisibleItemPosition =
                        layoutManager.findFirstVisibleItemPosition() / 3
                    (target as FragmentMediaBinding).imageView.visibility =
                        if (firstVisibleItemPosition > 0) View.VISIBLE else View.INVISIBLE
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            else -> {
                // Offsets come from the scrolled list, while ranges and sizes below come from the
                // scroller's own list and cached dimensions.
                val scrollX = recyclerView.computeHorizontalScrollOffset()
                val scrollY = recyclerView.computeVerticalScrollOffset()
                val fastScroller = target as FastScroller
                val verticalRangeInternal =
                    fastScroller.mRecyclerView.computeVerticalScrollRange()
                val viewHeight = fastScroller.mRecyclerViewHeight
                // A vertical bar is needed only when content is taller than the view and the view
                // meets the scroller's minimum range; the horizontal check does the same with
                // widths.
                fastScroller.mNeedVerticalScrollbar =
                    verticalRangeInternal - viewHeight > 0 && viewHeight >= fastScroller.mScrollbarMinimumRange
                val horizontalRangeInternal =
                    fastScroller.mRecyclerView.computeHorizontalScrollRange()
                val viewWidth = fastScroller.mRecyclerViewWidth
                fastScroller.mNeedHorizontalScrollbar =
                    horizontalRangeInternal - viewWidth > 0 && viewWidth >= fastScroller.mScrollbarMinimumRange
                val isVisible =
                    fastScroller.mNeedVerticalScrollbar || fastScroller.mNeedHorizontalScrollbar
                if (isVisible) {
                    if (fastScroller.mNeedVerticalScrollbar) {
                        val verticalRange = viewHeight.toFloat()
                        // Example: height 1000, range 4000 and scrollY 1000 give (500 + 1000) *
                        // 1000 / 4000 = 375.
                        fastScroller.mVerticalThumbCenterY =
                            ((verticalRange / 2f + scrollY) * verticalRange / verticalRangeInternal).toInt()
                        // Integer thumb height is height squared over range, capped at the height:
                        // 1000 * 1000 / 4000 = 250.
                        fastScroller.mVerticalThumbHeight =
                            minOf(
                                viewHeight,
                                viewHeight * viewHeight / verticalRangeInternal
                            )
                    }
                    if (fastScroller.mNeedHorizontalScrollbar) {
                        val horizontalRange = viewWidth.toFloat()
                        fastScroller.mHorizontalThumbCenterX =
                            ((horizontalRange / 2f + scrollX) * horizontalRange / horizontalRangeInternal).toInt()
                        fastScroller.mHorizontalThumbWidth =
                            minOf(
                                viewWidth,
                                viewWidth * viewWidth / horizontalRangeInternal
                            )
                    }
                    // Only states 0 and 1 move to 1, and other states stay as they are; when no
                    // bar is needed, any nonzero state drops to 0.
                    if (fastScroller.mState == 0 || fastScroller.mState == 1) {
                        fastScroller.setState(1)
                    }
                } else if (fastScroller.mState != 0) {
                    fastScroller.setState(0)
                }
            }
        }
    }
}
