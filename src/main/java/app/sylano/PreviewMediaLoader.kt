package app.sylano

import app.status.StatusFiles
import com.syneza.statussaver.models.gallery.MediaRecovery
import com.syneza.statussaver.ui.activities.recoveryMessages.PreviewRecoveryMediaActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Takes the recovered file the list passed in the intent (RecoveryMediaClickHandler puts it under
 * StatusFiles.mediaFolderName); onStart then shows it.
 */
class PreviewMediaLoader(private val activity: PreviewRecoveryMediaActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.media = activity.intent.getSerializableExtra(StatusFiles.mediaFolderName) as MediaRecovery?
    }
}
