package app.preview

import androidx.viewpager2.widget.ViewPager2
import com.syneza.statussaver.ui.activities.recoveryMessages.PreviewRecoveryMediaActivity

/** Turning the recovered-media preview's page leaves the playing video paused. */
class PreviewPageChangeCallback(val activity: PreviewRecoveryMediaActivity) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        activity.player?.pause()
    }
}
