/*
 * Starts saving the fragment's selected videos, and prints any exception thrown while starting.
 */
package app.gallery.coroutines

import android.os.Build
import com.syneza.statussaver.ui.fragments.status.wa.VideosFragment
import app.status.StatusFiles
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun VideosSaveSelectedCoroutine(fragment: VideosFragment) {
    try {
        // Below Android R, each selected item is saved through StatusFiles with a mode 0
        // MediaSelectionCallback that counts completions. Nothing is saved if the binding is null.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            fragment.items.filter { it.isSelected }
                .forEach { media ->
                    fragment.binding?.root?.let { view ->
                        StatusFiles.saveStatus(view, media, MediaSelectionCallback(fragment, media, 0))
                    }
                }
        } else {
            // From R on, SelectedVideosAction runs in a new IO scope that is not tied to the
            // fragment's lifecycle.
            CoroutineScope(Dispatchers.IO).launch(block = SelectedVideosAction(null, fragment) as suspend CoroutineScope.() -> Unit)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
