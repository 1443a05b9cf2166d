package helpers

import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import app.gallery.coroutines.PlayerEventListener
import com.syneza.statussaver.ui.fragments.stickers.statusPreview.StatusViewerFragment

/** The player lifecycle of one status viewer page. */
object ViewerUtils {

    /** The page is back on screen: its player goes on. */
    fun startObserving(fragment: StatusViewerFragment) {
        fragment.player?.play()
    }

    /** The page leaves the screen: its player pauses. */
    fun stopObserving(fragment: StatusViewerFragment) {
        fragment.player?.pause()
    }

    /**
     * Builds the page's player for its uri on first call; playback starts by itself only when
     * playWhenReady is true.
     */
    fun setTrackingEnabled(fragment: StatusViewerFragment, playWhenReady: Boolean) {
        val binding = fragment.binding ?: return
        if (fragment.player == null) {
            val player = ExoPlayer.Builder(fragment.requireContext()).build()
            binding.videoView.player = player
            fragment.uri?.let { player.setMediaItem(MediaItem.fromUri(it)) }
            player.prepare()
            player.addListener(PlayerEventListener(binding, fragment))
            fragment.player = player
        }
        fragment.player?.playWhenReady = playWhenReady
    }
}
