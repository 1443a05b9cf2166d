/*
 * Player listener that keeps a play/pause icon in step with an ExoPlayer's state. The icon comes
 * from the binding and the player from the host, and each is resolved by type on every access. An
 * unknown binding makes every callback that updates the icon do nothing, and an unknown host makes
 * the ready state fall back to the replay icon. When playback ends, the work goes to
 * PlaybackHelper according to whether the host is the status viewer fragment or the recovery
 * preview activity. Errors are only printed and logged.
 */
package app.gallery.coroutines

import android.util.Log
import androidx.appcompat.widget.AppCompatImageView
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.viewbinding.ViewBinding
import app.bindings.MediaItemBinding
import app.bindings.StatusViewerBinding
import app.player.PlaybackHelper
import app.status.showView
import app.support.AppUtils
import com.syneza.statussaver.R
import com.syneza.statussaver.ui.activities.recoveryMessages.PreviewRecoveryMediaActivity
import com.syneza.statussaver.ui.fragments.stickers.statusPreview.StatusViewerFragment

class PlayerEventListener(
    private val binding: ViewBinding?,
    private val host: Any
) : Player.Listener {

    // The status viewer and the recovery preview share the same play/pause control
    private val playPause: AppCompatImageView?
        get() = when (binding) {
            is StatusViewerBinding -> binding.ivPlayPause
            is MediaItemBinding -> binding.ivPlayPause
            else -> null
        }

    /**
     * Read from the host on each access, so it gives whichever player the host holds at that
     * moment, and null for any other host type.
     */
    private val player: ExoPlayer?
        get() = when (host) {
            is StatusViewerFragment -> host.player
            is PreviewRecoveryMediaActivity -> host.player
            else -> null
        }

    override fun onPlaybackStateChanged(playbackState: Int) {
        // Without a known binding there is no icon to update, so state changes are ignored.
        val icon = playPause ?: return
        when (playbackState) {
            1 -> { // idle
                AppUtils.setViewVisible(icon, true)
                icon.setImageResource(R.drawable.ic_replay_24__425C618C)
            }
            2 -> { // buffering
                icon.setImageResource(R.drawable.ic_replay_24__425C618C)
            }
            3 -> { // ready
                val player = player
                // The play icon needs both a known host player and playWhenReady;
                // otherwise the replay icon is shown.
                if (player != null && player.playWhenReady) {
                    AppUtils.setViewVisible(icon, true)
                    icon.setImageResource(R.drawable.ic_play_24__425C618C)
                } else {
                    AppUtils.setViewVisible(icon, true)
                    icon.setImageResource(R.drawable.ic_replay_24__425C618C)
                }
            }
            // Any host other than the two known types gets the icon change but no end-of-playback
            // handling.
            4 -> { // ended
                icon.setImageResource(R.drawable.ic_replay_24__425C618C)
                when (host) {
                    is StatusViewerFragment -> PlaybackHelper.onFragmentPlaybackEnded(host)
                    is PreviewRecoveryMediaActivity -> PlaybackHelper.onActivityPlaybackEnded(host)
                }
            }
        }
    }

    override fun onPlayWhenReadyChanged(isPlaying: Boolean, reason: Int) {
        val icon = playPause ?: return
        // Both branches make the icon visible first; only the drawable differs, with play while
        // playWhenReady is true and replay otherwise.
        if (isPlaying) {
            icon.showView()
            icon.setImageResource(R.drawable.ic_play_24__425C618C)
        } else {
            icon.showView()
            icon.setImageResource(R.drawable.ic_replay_24__425C618C)
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        error.printStackTrace()
        // Logs the error code together with the message so the tag alone is enough to filter player
        // failures.
        Log.e("playerError", "${error.errorCode} ${error.message}")
    }
}
