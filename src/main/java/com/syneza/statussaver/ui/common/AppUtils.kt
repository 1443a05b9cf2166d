/*
 * Plays and pauses media for the status viewer fragment and the recovery preview activity; nothing
 * is played or paused when their player is null.
 */
package com.syneza.statussaver.ui.common

import com.syneza.statussaver.R
import com.syneza.statussaver.ui.fragments.stickers.statusPreview.StatusViewerFragment
import com.syneza.statussaver.ui.activities.recoveryMessages.PreviewRecoveryMediaActivity

/** Play/pause of the status viewer's player; the icon shows the action the next tap takes. */
object AppUtils {
    @JvmStatic
    fun pauseVideo(fragment: StatusViewerFragment) {
        fragment.player?.pause()
        // Each safe call stands alone, so the icon changes even when there is no player, and
        // nothing changes without a binding.
        fragment.binding?.playIcon?.setImageResource(R.drawable.ic_play_status)
    }

    @JvmStatic
    fun playVideo(fragment: StatusViewerFragment) {
        fragment.player?.play()
        fragment.binding?.playIcon?.setImageResource(R.drawable.ic_pause_button)
    }

    @JvmStatic
    fun pauseVideo(activity: PreviewRecoveryMediaActivity) {
        // Unlike the fragment version, no icon is changed here.
        activity.player?.pause()
    }

    @JvmStatic
    fun playVideo(activity: PreviewRecoveryMediaActivity) {
        activity.player?.play()
    }
}
