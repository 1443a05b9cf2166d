/*
 * When it receives true, it hides the image view, shows the progress dialog and starts one IO
 * coroutine for each selected non-header item. Each coroutine deletes its item through
 * selectMedia. All of them share one Mutex and one counter, so the last to finish reports to
 * callback. On either value, the toolbar is shown afterwards.
 */
package app.gallery.coroutines

import app.support.AppUtils
import app.utils.updateToolbarVisibility
import com.syneza.statussaver.ui.activities.main.HomeActivity
import com.syneza.statussaver.ui.fragments.status.business.SavedBusinessStatusFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

class SelectAllCallback(
    val fragment: SavedBusinessStatusFragment,
    val selectedListSize: Ref.IntRef,
    val callback: (Boolean) -> Unit,
) : (Boolean) -> Unit {
    override fun invoke(newValue: Boolean) {
        if (newValue) {
            fragment.binding?.apply {
                imageView?.let { AppUtils.setViewVisible(it, false) }
            }

            fragment.toggleProgressDialog(true)
            // A new lock is made for each call. It orders the counter updates from the parallel
            // deletions of that one batch.
            val semaphore = Mutex()

            // The selection is read here. Each selectMedia call compares the counter with a fresh
            // count of selected items.
            fragment.items.filter {
                it.isSelected
            }.filter {
                !it.typeHeader
            }.map {
                CoroutineScope(Dispatchers.IO).launch {
                    selectMedia(
                        fragment = fragment, it,
                        semaphore, selectedListSize, callback
                    )
                }
            }
        }

        (fragment.activity as HomeActivity).updateToolbarVisibility(true)
    }
}
