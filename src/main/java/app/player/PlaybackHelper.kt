package app.player

import com.syneza.statussaver.ui.activities.recoveryMessages.PreviewRecoveryMediaActivity
import com.syneza.statussaver.ui.fragments.stickers.statusPreview.StatusViewerFragment

/**
 * The end-of-playback follow-up of PlayerEventListener: the ended player goes back to the start
 * and waits, so the replay icon it shows starts it again.
 */
object PlaybackHelper {

    fun onFragmentPlaybackEnded(fragment: StatusViewerFragment) {
        fragment.player?.apply {
            playWhenReady = false
            seekTo(0)
        }
    }

    fun onActivityPlaybackEnded(activity: PreviewRecoveryMediaActivity) {
        activity.player?.apply {
            playWhenReady = false
            seekTo(0)
        }
    }
}
