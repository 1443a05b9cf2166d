/*
 * Saves every selected item on the all-media screen. On API 30 and above it hands the whole job to
 * SelectedWhatsAppMediaAction on a new IO scope and returns. Below that, it calls
 * StatusFiles.saveStatus for each selected item with a case-6 BooleanCallback holding the
 * fragment, the media and the binding.
 */
package app.gallery.coroutines

import android.os.Build
import app.bindings.RefreshListBinding
import app.callbacks.BooleanCallback
import app.status.StatusFiles
import com.syneza.statussaver.ui.fragments.status.wa.AllWhatsAppMediaFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SaveAllMediaTask(val binding: RefreshListBinding, val fragment: AllWhatsAppMediaFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        try {
            if (Build.VERSION.SDK_INT >= 30) {
                // The new CoroutineScope is not tied to the fragment's lifecycle, so this work is
                // not cancelled when the fragment goes away.
                CoroutineScope(Dispatchers.IO).launch(block = SelectedWhatsAppMediaAction(binding, null, fragment) as suspend CoroutineScope.() -> Unit)
                return
            }
            // map only serves to iterate here, and its list result is discarded.
            fragment.items.filter { it.isSelected }.map { media ->
                val root = binding.root
                StatusFiles.saveStatus(
                    root,
                    media,
                    BooleanCallback(
                        6,
                        fragment,
                        media,
                        binding
                    )
                )
            }
        } catch (e: Exception) {
            // Any exception from the filter or a save call is printed and swallowed, so the caller
            // sees no error.
            e.printStackTrace()
        }
    }
}
