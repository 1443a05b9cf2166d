/*
 * Handles clicks on the recovered-media preview screen, with the action code choosing the
 * behaviour: 0 closes the activity, 1 shares the recovered file, 2 opens a delete confirmation
 * dialog, and any other value toggles video playback. The listener keeps only the activity and the
 * code, and reads media, player and binding from the activity at click time, so instances can be
 * created before any media or player exists. The delete path builds the dialog from
 * ContentBinding2 and hands DialogConfirmClickListener a lambda that invokes a RecoveryFileAction
 * for this activity.
 */
package app.preview

import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import androidx.media3.exoplayer.ExoPlayer
import app.bindings.ContentBinding2
import app.bindings.MediaItemBinding
import app.dialog.AlertDialogHolder as ActionHolder
import com.syneza.statussaver.ui.common.AppUtils
import app.home.DialogConfirmClickListener
import app.home.DialogDismissClickListener
import app.status.StatusFiles
import app.utils.AppHelpers
import com.syneza.statussaver.R
import com.syneza.statussaver.ui.activities.recoveryMessages.PreviewRecoveryMediaActivity
import java.io.File

class RecoveryMediaClickListener(
    private val activity: PreviewRecoveryMediaActivity,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: android.view.View) {
        when (action) {
            0 -> activity.finish()
            1 -> {
                val act = activity
                // With no media loaded the click does nothing.
                val media = act.media ?: return
                try {
                    var type = if (media.isVideo() == true) "video/*" else "image/*"
                    val bm = File(media.recoverImage)
                    // The stream is sent as a content URI, and the read-permission flag added
                    // below lets the receiving app open it.
                    val uri = AppHelpers.getFileProviderUri(act, bm)
                    val shareIntent = Intent(Intent.ACTION_SEND)
                    shareIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(""))
                    shareIntent.setType(type)
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    act.startActivity(shareIntent)
                } catch (e: Exception) {
                    Log.e("exception", e.message.toString())
                    val desc = act.getString(R.string.no_app_installed)
                    StatusFiles.showToast(act, desc)
                }
            }

            2 -> {
                val act = activity
                var daily = act
                // Created before the dialog so the confirm lambda below can call it when the user
                // confirms.
                val listener = RecoveryFileAction(this.activity, 0)
                var deleteBinding = ContentBinding2.inflate(LayoutInflater.from(act))
                var confirmDialog = ActionHolder(act, R.style.CustomAlertDialog)
                // requestWindowFeature must run before setContentView, otherwise the platform
                // throws.
                confirmDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                confirmDialog.setCanceledOnTouchOutside(true)
                confirmDialog.setContentView(deleteBinding.root)
                confirmDialog.show()
                // The message is set after show(); the content view is already attached, so the
                // text updates in place.
                var desc = daily.getString(R.string.are_you_sure_you_want_to_delete_recovered_files)
                (deleteBinding.actionView as android.widget.TextView).text  = desc
                // icon acts as the cancel control and titleText as the confirm control; both
                // listeners receive the dialog and the code 3.
                deleteBinding.icon.setOnClickListener(
                    DialogDismissClickListener(
                        deleteBinding,
                        confirmDialog,
                        3
                    )
                )
                deleteBinding.titleText.setOnClickListener(
                    DialogConfirmClickListener(
                        { listener.invoke() },
                        confirmDialog,
                        3
                    )
                )
                confirmDialog.show()
            }

            else -> {
                val act = activity
                val player = act.player
                // Pauses only when a player exists and is playing; a null player falls through to
                // AppUtils.playVideo.
                if (player != null && player.isPlaying) {
                    AppUtils.pauseVideo(act)
                } else {
                    val player2: ExoPlayer? = act.player
                    // Playback state 4 means the video has ended: restart it from the beginning.
                    if (player2 == null || player2.playbackState != 4) {
                        AppUtils.playVideo(act)
                    } else {
                        // The ended case seeks and plays directly and sets the pause icon itself
                        // because it does not go through AppUtils.playVideo; for example a
                        // finished clip (state 4) restarts from 0 ms, while a ready but paused one
                        // (state 3) goes to playVideo.
                        val player3: ExoPlayer? = act.player
                        player3?.seekTo(0L)
                        val player4: ExoPlayer? = act.player
                        player4?.play()
                        val binding: MediaItemBinding? = act.binding
                        binding?.imageView?.setImageResource(R.drawable.ic_pause)
                    }
                }
            }
        }
    }
}
