/*
 * Drives banner ad visibility from a ViewPager's scroll events, with pageType choosing how owner
 * is read. Values 0, 1 and 2 cast owner to a recovery screen, a business status screen or a status
 * screen, and any other value treats owner as a page-selection callback. While the pager scrolls,
 * the page index decides which list to check. Page 0 defers to the host screen's own refresh
 * method. Pages 1 to 3 look up the child fragment at that index in the host's adapter and show the
 * banner frame only when that fragment has items. Page selection is passed on only in the callback
 * mode.
 */
package app.statussaver.recovery

import androidx.viewpager.widget.ViewPager
import app.status.hideView
import app.status.showView
import com.welsavel.adsmanager.advanced.isPremium
import com.syneza.statussaver.ui.fragments.recovery.RecoveryFragment
import com.syneza.statussaver.ui.fragments.recovery.RecoveryMediaFragment
import com.syneza.statussaver.ui.fragments.status.WBStatusFragment
import com.syneza.statussaver.ui.fragments.status.business.SavedBusinessStatusFragment
import com.syneza.statussaver.ui.fragments.status.business.WBImagesFragment
import com.syneza.statussaver.ui.fragments.status.business.WbVideoFragment
import com.syneza.statussaver.ui.fragments.status.wa.ImagesFragment
import com.syneza.statussaver.ui.fragments.status.wa.SavedFragment
import com.syneza.statussaver.ui.fragments.status.wa.StatusFragment
import com.syneza.statussaver.ui.fragments.status.wa.VideosFragment

/**
 * owner and pageType must agree. The host cast at the top of each branch sits outside the try
 * blocks, so a mismatched pair throws out of the listener.
 */
class AdPageChangeListener(
    val owner: Any,
    val pageType: Int
) : ViewPager.OnPageChangeListener {

    /**
     * Nothing happens here; banner updates come only from onPageScrolled.
     */
    override fun onPageScrollStateChanged(state: Int) {
    }

    /**
     * The pager calls this many times during one swipe, so each call decides again from scratch.
     * position is the index of the first visible page, so midway between pages 1 and 2 the page 1
     * list still decides.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        when (pageType) {
            0 -> { // RecoveryFragment
                val fragment = owner as RecoveryFragment
                when (position) {
                    // On page 0 the host makes the decision, so this listener never touches the
                    // banner there.
                    0 -> fragment.updateAdVisibility()
                    1 -> {
                        try {
                            // A null adapter or list makes this cast of null throw, as does a
                            // missing index or a wrong type. The catch below then leaves the
                            // banner as it was.
                            val mediaFrag = fragment.pagerAdapter?.fragmentList?.get(1) as RecoveryMediaFragment
                            // An empty list keeps the banner hidden even for non-premium users,
                            // through the hide call below.
                            if (mediaFrag.items.isEmpty() == false) {
                                // A null context skips the premium lookup and counts as
                                // non-premium, so the banner is shown.
                                val ctx = fragment.mContext
                                // The banner is shown unless the user is premium
                                if (ctx == null || !isPremium(ctx)) {
                                    fragment.binding?.bannerFrame?.showView()
                                    // Returning skips the hide call that follows, so reaching that
                                    // call means the list is empty or the user is premium.
                                    return
                                }
                            }
                            fragment.binding?.bannerFrame?.hideView()
                        } catch (_: Exception) {}
                    }
                }
            }

            // In the business status host, pages 1, 2 and 3 map to images, videos and saved
            // statuses, and all three drive the top frame.
            1 -> { // WBStatusFragment
                val fragment = owner as WBStatusFragment
                when (position) {
                    0 -> fragment.updateAdVisibility()
                    1 -> {
                        try {
                            // Reads the adapter's current list snapshot. An index or type mismatch
                            // is caught and leaves the frame unchanged.
                            val imgFrag = fragment.adapter.fragmentList[1] as WBImagesFragment
                            if (imgFrag.adapter.differ.currentList.isEmpty() == false) {
                                val ctx = fragment.mContext
                                if (ctx == null || !isPremium(ctx)) {
                                    fragment.binding?.frameTop?.showView()
                                    return
                                }
                            }
                            fragment.binding?.frameTop?.hideView()
                        } catch (_: Exception) {}
                    }
                    2 -> {
                        try {
                            val vidFrag = fragment.adapter.fragmentList[2] as WbVideoFragment
                            if (vidFrag.adapter.differ.currentList.isEmpty() == false) {
                                val ctx = fragment.mContext
                                if (ctx == null || !isPremium(ctx)) {
                                    fragment.binding?.frameTop?.showView()
                                    return
                                }
                            }
                            fragment.binding?.frameTop?.hideView()
                        } catch (_: Exception) {}
                    }
                    3 -> {
                        try {
                            val savFrag = fragment.adapter.fragmentList[3] as SavedBusinessStatusFragment
                            if (savFrag.adapter.differ.currentList.isEmpty() == false) {
                                val ctx = fragment.mContext
                                if (ctx == null || !isPremium(ctx)) {
                                    fragment.binding?.frameTop?.showView()
                                    return
                                }
                            }
                            fragment.binding?.frameTop?.hideView()
                        } catch (_: Exception) {}
                    }
                }
            }

            // This branch mirrors the business branch but calls updateBannerAds for page 0 and
            // uses the bottom frame. Example: at position 2 with a non-empty video list, a
            // non-premium user sees frameBottom shown, while a premium user falls through to
            // hideView.
            2 -> { // StatusFragment
                val fragment = owner as StatusFragment
                when (position) {
                    0 -> fragment.updateBannerAds()
                    1 -> {
                        try {
                            val imgFrag = fragment.adapter.fragmentList[1] as ImagesFragment
                            if (imgFrag.adapter.differ.currentList.isEmpty() == false) {
                                val ctx = fragment.mContext
                                if (ctx == null || !isPremium(ctx)) {
                                    fragment.binding?.frameBottom?.showView()
                                    return
                                }
                            }
                            fragment.binding?.frameBottom?.hideView()
                        } catch (_: Exception) {}
                    }
                    2 -> {
                        try {
                            val vidFrag = fragment.adapter.fragmentList[2] as VideosFragment
                            if (vidFrag.adapter.differ.currentList.isEmpty() == false) {
                                val ctx = fragment.mContext
                                if (ctx == null || !isPremium(ctx)) {
                                    fragment.binding?.frameBottom?.showView()
                                    return
                                }
                            }
                            fragment.binding?.frameBottom?.hideView()
                        } catch (_: Exception) {}
                    }
                    3 -> {
                        try {
                            val savFrag = fragment.adapter.fragmentList[3] as SavedFragment
                            if (savFrag.adapter.differ.currentList.isEmpty() == false) {
                                val ctx = fragment.mContext
                                if (ctx == null || !isPremium(ctx)) {
                                    fragment.binding?.frameBottom?.showView()
                                    return
                                }
                            }
                            fragment.binding?.frameBottom?.hideView()
                        } catch (_: Exception) {}
                    }
                }
            }
        }
    }

    /**
     * Only the callback mode reacts to selection; pageType 0, 1 and 2 ignore it.
     */
    override fun onPageSelected(position: Int) {
        when (pageType) {
            0, 1, 2 -> {}
            else -> {
                // owner must be a function that takes the page index. Neither this cast nor the
                // call below is inside a try.
                @Suppress("UNCHECKED_CAST")
                val callback = owner as (Int) -> Unit
                callback.invoke(position)
            }
        }
    }
}
