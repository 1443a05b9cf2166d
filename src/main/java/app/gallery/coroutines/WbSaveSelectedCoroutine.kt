/*
 * Starts saving the selected items of an AllWBMediaFragment, and prints any exception thrown while
 * starting.
 */
package app.gallery.coroutines

import android.os.Build
import com.syneza.statussaver.ui.fragments.status.business.AllWBMediaFragment
import app.bindings.RefreshListBinding
import app.status.StatusFiles
import app.callbacks.BooleanCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun WbSaveSelectedCoroutine(rootView: RefreshListBinding, fragment: AllWBMediaFragment) {
    try {
        // Below Android R, each selected item is saved through StatusFiles with a BooleanCallback
        // built from 5, the fragment, the media and the binding. From R on, SelectedWbMediaAction
        // runs in a new IO scope instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            fragment.items.filter { it.isSelected }
                .forEach { media ->
                    val view = rootView.root
                    StatusFiles.saveStatus(view, media, BooleanCallback(5, fragment, media, rootView))
                }
        } else {
            CoroutineScope(Dispatchers.IO).launch(block = SelectedWbMediaAction(rootView, null, fragment) as suspend CoroutineScope.() -> Unit)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
