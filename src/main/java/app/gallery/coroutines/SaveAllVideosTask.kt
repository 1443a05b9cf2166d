/*
 * Saves every selected business video. On API 30 and above it launches SelectedWbVideoAction on a
 * fresh IO scope and returns. Otherwise it saves each selected item with StatusFiles.saveStatus
 * and a case-0 MediaSelectCallback, which drives AllVideosDownloadTask's counter.
 */
package app.gallery.coroutines

import android.os.Build
import app.bindings.RefreshListBinding
import app.status.StatusFiles
import com.syneza.statussaver.ui.fragments.status.business.WbVideoFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SaveAllVideosTask(val fragment: WbVideoFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        try {
            if (Build.VERSION.SDK_INT >= 30) {
                CoroutineScope(Dispatchers.IO).launch(block = SelectedWbVideoAction(null, fragment) as suspend CoroutineScope.() -> Unit)
                return
            }
            fragment.items.filter { it.isSelected }.map { media ->
                val binding: RefreshListBinding? = fragment.binding
                val root = binding?.root
                if (root != null) {
                    StatusFiles.saveStatus(
                        root,
                        media,
                        MediaSelectCallback(
                            fragment,
                            media, 0
                        )
                    )
                    // The Unit and null values only feed map's discarded result list.
                    Unit
                } else {
                    null
                }
            }
        } catch (e: Exception) {
            // Exceptions are printed and not rethrown.
            e.printStackTrace()
        }
    }
}
