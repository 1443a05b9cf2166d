package app.gallery3

import app.recovery.ui.RecoveryItemViewHolder
import kotlin.jvm.internal.Ref

/**
 * Moves the audio row's seek bar and time label with the player, once a second, for as long as
 * this row's item plays. It posts itself again through the shared ref, the same runnable the play
 * button and stopAudio remove.
 */
class AudioProgressRunnable(
    val adapter: MediaRecoveryAdapter,
    val position: Int,
    val runnable: Ref.ObjectRef<Runnable>,
    val holder: RecoveryItemViewHolder
) : Runnable {
    override fun run() {
        val player = adapter.mediaPlayer ?: return
        if (!adapter.isPlaying || adapter.lastPlayedPosition != position) return
        val current = player.currentPosition
        holder.binding.audioSeek?.progress = current
        holder.binding.audioDuration?.text = MediaRecoveryAdapter.formatDuration(current)
        adapter.mainHandler.postDelayed(runnable.element, 1000)
    }
}
