/*
 * Starts saving the selected ImagesFragment images. From Android 11 (API 30), a single
 * SelectedImagesLoader runs on a fresh IO scope for the whole selection. Older versions call
 * StatusFiles.saveStatus once per selected item with a BooleanCallback.
 */
package app.gallery.coroutines

import android.os.Build
import app.bindings.RefreshListBinding
import app.callbacks.BooleanCallback
import app.status.StatusFiles
import com.syneza.statussaver.ui.fragments.status.wa.ImagesFragment
import coroutines.CoroutineLauncher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class StorageSaveAllCoroutine(
    private val binding: RefreshListBinding,
    private val fragment: ImagesFragment
) {
    fun invokeSuspend() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                CoroutineLauncher.launch(
                    CoroutineScope(Dispatchers.IO), null, 0,
                    SelectedImagesLoader(binding, null, fragment), 1
                )
            } else {
                fragment.items.filter { it.isSelected }.forEach {
                    StatusFiles.saveStatus(
                        binding.root,
                        it,
                        BooleanCallback(7, fragment, it, binding)
                    )
                }
            }
        } catch (e: Exception) {
            // One try covers the whole loop, so an exception on one item skips every item after
            // it.
            e.printStackTrace()
        }
    }
}
