/*
 * One click listener class serves two unrelated actions. Each secondary constructor fixes an index
 * and fills four untyped params, which onClick casts back. Index 0 applies the theme chosen in the
 * radio dialog: it stores the new theme, updates the labels and recreates the activity, but only
 * when the choice differs from the current theme. Index 1 toggles audio playback for one recovered
 * item, using the adapter's shared player, handler and last-played state.
 */
package app.settings

import android.media.MediaPlayer
import android.net.Uri
import android.view.View
import android.widget.SeekBar
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.bindings.RadioSelectorBinding
import app.dialog.AlertDialogHolder
import app.gallery3.MediaRecoveryAdapter
import app.gallery3.PlaybackCompletionListener
import app.recovery.ui.RecoveryItemViewHolder
import com.syneza.statussaver.R
import com.syneza.statussaver.models.gallery.MediaRecovery
import com.syneza.statussaver.ui.activities.setting.SettingActivity
import kotlin.jvm.internal.Ref

/**
 * The primary constructor is private, so the param slots are filled only in the two orders that
 * onClick's casts depend on.
 */
class ThemeOrPlayerClickListener private constructor(val index: Int,
                                 val position: Int,
                                 val param1: Any?,
                                 val param2: Any?,
                                 val param3: Any?,
                                 val param4: Any?) : View.OnClickListener{

    // Confirms the choice made in the theme dialog
    constructor(
        selectedTheme: Ref.IntRef,
        dialogBinding: RadioSelectorBinding,
        currentTheme: Int,
        dialog: AlertDialogHolder,
        activity: SettingActivity
    ) : this(0, currentTheme, selectedTheme, dialogBinding, dialog, activity)

    // Toggles playback of a recovered audio item
    constructor(
        adapter: MediaRecoveryAdapter,
        position: Int,
        holder: RecyclerView.ViewHolder,
        runnable: Ref.ObjectRef<Runnable>,
        mediaItem: MediaRecovery
    ) : this(1, position, adapter, holder, runnable, mediaItem)

    override fun onClick(v: View?) {
        when (index) {
            0 -> {
                val selected = param1 as Ref.IntRef
                val dialogBinding = param2 as RadioSelectorBinding
                val dialog = param3 as AlertDialogHolder
                val activity = param4 as SettingActivity
                val currentThemeVal = dialogBinding.optionGroup.checkedRadioButtonId
                // Dark maps to 2 and light to 1, the same values SettingsLabels reads. Any other
                // button, or no button checked (id -1), gives -1, which as a night mode means
                // follow system.
                selected.element = when (currentThemeVal) {
                    R.id.darkThemeOption -> 2
                    R.id.lightThemeOption -> 1
                    else -> -1
                }
                val currentTheme = position
                // position holds the current theme in this branch. With the current theme 2 and
                // dark checked, 2 == 2, so the dialog only closes.
                if (currentTheme == selected.element) {
                    dialog.dismiss()
                } else {
                    AppCompatDelegate.setDefaultNightMode(selected.element)
                    activity.preferenceHelper.value.putInt("theme", selected.element)
                    SettingsLabels.updateLabels(activity)
                    activity.recreate()
                    dialog.dismiss()
                }
            }
            else -> {
                val mAdapter = param1 as MediaRecoveryAdapter
                val mPosition = param2 as RecyclerView.ViewHolder
                @Suppress("UNCHECKED_CAST")
                val runnableRef = param3 as Ref.ObjectRef<Runnable?>
                val mediaRecovery = param4 as MediaRecovery
                // Playback toggles only when no items are selected, so clicks in selection mode do
                // nothing.
                if (mAdapter.selectedItems.isEmpty()) {
                    val holder = param2 as RecoveryItemViewHolder
                    if (position == mAdapter.lastPlayedPosition) {
                        mAdapter.audioViewHolder = holder
                    }

                    // Clicking the row that is playing pauses it and stops the progress runnable.
                    // A later click takes the else path, which always creates a new player, so
                    // playback starts again from the beginning.
                    if (mAdapter.isPlaying && mAdapter.lastPlayedPosition == position) {
                        mAdapter.mediaPlayer?.pause()
                        mAdapter.isPlaying = false
                        (holder.binding.arrow as AppCompatImageView).setImageResource(R.drawable.ic_play)
                        mAdapter.mainHandler.removeCallbacks(runnableRef.element!!)
                    } else {
                        // For another row or an idle player, stopAudio stops an active player;
                        // otherwise any leftover player is released before one is created from the
                        // item's recoverImage URI.
                        if (mAdapter.isPlaying) {
                            mAdapter.stopAudio(runnableRef.element!!)
                        } else {
                            mAdapter.mediaPlayer?.release()
                        }
                        mAdapter.mediaPlayer = MediaPlayer.create(
                            mPosition.itemView.context, Uri.parse(mediaRecovery.recoverImage!!)
                        )
                        (holder.binding.mediaPlayerSeekbar as SeekBar).max = mAdapter.mediaPlayer!!.duration
                        mAdapter.playingPosition = 0
                        mAdapter.mediaPlayer?.start()
                        mAdapter.isPlaying = true
                        mAdapter.lastPlayedPosition = position
                        mAdapter.audioViewHolder = holder
                        (holder.binding.arrow as AppCompatImageView).setImageResource(R.drawable.ic_pause)
                        // The main handler starts running the progress runnable, and the
                        // completion listener receives the same ObjectRef that holds it.
                        mAdapter.mainHandler.post(runnableRef.element!!)

                        mAdapter.mediaPlayer?.setOnCompletionListener(
                            PlaybackCompletionListener(
                                mAdapter,
                                mPosition,
                                runnableRef
                            )
                        )
                    }
                }
            }
        }
    }
}
