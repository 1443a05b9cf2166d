/*
 * Two actions for the recovery preview screen, selected by kind. Kind 0 deletes the current
 * media's recovered file, emits a media event and finishes the screen, and returns Unit. Every
 * other kind returns the "selectItem" int extra from the launching intent, or 0 when it is absent.
 */
package app.preview

import app.status.MediaFlows
import com.syneza.statussaver.ui.activities.recoveryMessages.PreviewRecoveryMediaActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

class RecoveryFileAction(
    private val activity: PreviewRecoveryMediaActivity,
    private val kind: Int
) : kotlin.jvm.functions.Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // Deletes the recovered file, signals the change and closes the screen
                val media = activity.media
                if (media != null) {
                    // The recovered file is located through media.recoverImage, used as a file
                    // path.
                    val file = File(media.recoverImage)
                    if (file.exists()) {
                        try {
                            // The result of delete is not checked; the event and finish follow
                            // even if the file stays.
                            file.delete()
                            // The emission runs in its own IO scope, not tied to the activity, so
                            // it can still run after the screen has finished.
                            CoroutineScope(Dispatchers.IO).launch {
                                MediaFlows.emitMediaEvent(true)
                            }
                            activity.finish()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                // Also returned when there is no media or the file is absent, in which case the
                // screen stays open.
                return Unit
            }

            else -> {
                // Index of the item selected by the caller
                return activity.intent.getIntExtra("selectItem", 0)
            }
        }
    }
}
