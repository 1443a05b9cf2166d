/*
 * Scrubs the adapter's shared MediaPlayer from an audio row's seek bar: touching pauses, dragging
 * seeks and updates the duration text, and releasing resumes. Dragging and resuming are skipped
 * while any item is selected, and nothing happens without a player.
 */
package app.gallery3

import android.media.MediaPlayer
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.recovery.ui.RecoveryItemViewHolder

class SeekBarListener(
    val fragment: MediaRecoveryAdapter,
    val position: Int,
    val holder: RecyclerView.ViewHolder
) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, value: Int, fromUser: Boolean) {
        if (fromUser && this.fragment.selectedItems.isEmpty()) {
            val mediaPlayerObj: MediaPlayer? = this.fragment.mediaPlayer
            if (mediaPlayerObj != null) {
                // This row becomes the playing position. Progress goes straight to seekTo, which
                // takes milliseconds, so the bar's range must be in milliseconds as well.
                this.fragment.playingPosition = this.position
                mediaPlayerObj.seekTo(value)
                val itemHolder: RecoveryItemViewHolder = this.holder as RecoveryItemViewHolder
                (itemHolder.binding.audioDuration as AppCompatTextView).text = MediaRecoveryAdapter.formatDuration(
                    value
                )
            }
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
        val mediaPlayerObj: MediaPlayer? = this.fragment.mediaPlayer
        mediaPlayerObj?.pause()
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        if (this.fragment.selectedItems.isEmpty()) {
            val mediaPlayerObj: MediaPlayer? = this.fragment.mediaPlayer
            mediaPlayerObj?.start()
        }
    }
}
