package app.emojis

import androidx.viewpager2.widget.ViewPager2
import com.syneza.statussaver.ui.fragments.stickers.StickersFragment

/** Keeps the sticker tab last shown, which StickersFragment restores when its view is made again. */
internal class StickersPageChangeCallback(private val fragment: StickersFragment) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        fragment.stickerPacksViewModel.currentPage = position
    }
}
