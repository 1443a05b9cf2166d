/*
 * Starts saving every selected business media item, choosing the path by platform version. From
 * Android 11 (API 30), each item gets its own WBMediaActionCoroutine on a fresh IO scope. Older
 * versions call StatusFiles.saveStatus with a kind-1 BusinessMediaPermissionCallback, which counts
 * results toward finishing the batch.
 */
package app.gallery.coroutines

import android.os.Build
import app.bindings.RefreshListBinding
import app.status.StatusFiles
import com.syneza.statussaver.ui.fragments.status.business.WBImagesFragment
import coroutines.CoroutineLauncher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class BusinessSaveSelectedCoroutine(
    private val fragment: WBImagesFragment,
    private val binding: RefreshListBinding
) {
    fun invokeSuspend() {
        fragment.items.filter { it.isSelected }.forEach { media ->
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    CoroutineLauncher.launch(
                        CoroutineScope(Dispatchers.IO), null, 0,
                        WBMediaActionCoroutine(fragment, media, binding, null), 1
                    )
                } else {
                    StatusFiles.saveStatus(
                        binding.root,
                        media,
                        BusinessMediaPermissionCallback(fragment, media, binding, 1)
                    )
                }
            } catch (e: Exception) {
                // The exception is caught per item, so one failing item does not stop the rest
                // from starting.
                e.printStackTrace()
            }
        }
    }
}
