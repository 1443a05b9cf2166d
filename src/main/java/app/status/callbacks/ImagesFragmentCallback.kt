package app.status.callbacks

import androidx.lifecycle.lifecycleScope
import app.bindings.RefreshListBinding
import app.gallery.coroutines.ImagesSaveAllCoroutine
import com.syneza.statussaver.ui.fragments.status.wa.ImagesFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The images tab's save-selected batch on Android 11+ (SelectedImagesLoader, kind 2): once
 * MediaStore has taken every selected image, the batch ends on the main thread, whatever the
 * result.
 */
class ImagesFragmentCallback(
    private val fragment: ImagesFragment,
    private val binding: RefreshListBinding,
    private val kind: Int
) : (Boolean) -> Unit {
    override fun invoke(saved: Boolean) {
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            ImagesSaveAllCoroutine(binding, fragment).invokeSuspend()
        }
    }
}
