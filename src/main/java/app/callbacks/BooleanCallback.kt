package app.callbacks

import android.view.View
import app.bindings.MediaItemBinding
import app.bindings.RefreshListBinding
import app.gallery.coroutines.ImagesDownloadCountCoroutine
import app.status.StatusFiles
import com.syneza.statussaver.R
import com.syneza.statussaver.models.gallery.Media
import com.syneza.statussaver.ui.activities.recoveryMessages.PreviewRecoveryMediaActivity
import com.syneza.statussaver.ui.fragments.status.wa.ImagesFragment

/**
 * The result of a save, told as one Boolean (true saved, false already there or failed); kind
 * picks the screen. Kind 1: the recovered-media preview's download button (ClickDispatcher 4).
 * Kind 7: one image of the images tab's save-selected batch below Android 11
 * (StorageSaveAllCoroutine); every result counts toward finishing the batch.
 */
class BooleanCallback(
    private val kind: Int,
    private val first: Any,
    private val second: Any,
    private val third: Any
) : (Boolean) -> Unit {

    override fun invoke(saved: Boolean) {
        when (kind) {
            1 -> {
                val binding = first as MediaItemBinding
                val activity = second as PreviewRecoveryMediaActivity
                val message = if (saved) activity.getString(R.string.saved) else activity.getString(R.string.already_exist)
                StatusFiles.showSnackbar(message, binding.root, true)
            }
            7 -> {
                val fragment = first as ImagesFragment
                if (saved) {
                    fragment.statusViewModel.saveMedia(second as Media)
                }
                ImagesDownloadCountCoroutine(third as RefreshListBinding, fragment).invokeSuspend()
            }
        }
    }
}
