/*
 * Clears the adapter's playback state when the MediaPlayer finishes: not playing, position -1, a
 * fixed play/pause image on the row, player reset, progress runnable removed from the main handler
 * and seek bar at 0.
 */
package app.gallery3

import android.media.MediaPlayer
import android.os.Handler
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.recovery.ui.RecoveryItemViewHolder
import kotlin.jvm.internal.Ref

class PlaybackCompletionListener(
    val fragment: MediaRecoveryAdapter,
    val holder: RecyclerView.ViewHolder,
    val runnable: Ref.ObjectRef<Runnable?>
) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(mp: MediaPlayer) {
        this.fragment.isPlaying = false
        this.fragment.playingPosition = -1
        val itemHolder: RecoveryItemViewHolder = this.holder as RecoveryItemViewHolder
        (itemHolder.binding.imagePlayPause as AppCompatImageView).setImageResource(2131231572)
        this.fragment.mediaPlayer?.reset()
        val mainHandler: Handler = this.fragment.mainHandler
        // If the Ref is still empty, this throws after the state, image and player have been
        // reset, and the seek bar keeps its progress.
        val runnableObj: Runnable =
            this.runnable.element
                ?: throw UninitializedPropertyAccessException("lateinit property runnable has not been initialized")
        mainHandler.removeCallbacks(runnableObj)
        (itemHolder.binding.audioSeek as SeekBar).progress = 0
    }
}
