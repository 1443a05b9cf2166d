/*
 * Deletes one media item from the view model and its downloaded file, ignoring the reported
 * result. Then, under the shared mutex, it raises the handled count. When that count equals the
 * number of selected non-header items, it runs selectionCheck on the main thread.
 */
package app.gallery.coroutines

import app.status.StatusFiles
import com.syneza.statussaver.models.gallery.Media
import com.syneza.statussaver.ui.fragments.status.business.SavedBusinessStatusFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

suspend fun selectMedia(
    fragment: SavedBusinessStatusFragment, media: Media,
    semaphore: Mutex,
    selectedListSize: Ref.IntRef,
    callback: (Boolean) -> Unit,
) {
    fragment.viewModel.deleteMedia(media)
    StatusFiles.deleteDownloadedStatus(media, BooleanIgnoreLambda.first)
    semaphore.lock()

    try {
        selectedListSize.element += 1
        // For example, with 3 selected items only the third coroutine to take the lock sees 3 == 3
        // and reports.
        var shouldRefreshUi =
            selectedListSize.element == fragment.items
                .filter { !it.typeHeader }
                .count { it.isSelected }

        if (shouldRefreshUi.not()) return
        // The last handled item reports back on the main thread.
        withContext(Dispatchers.Main) {
            selectionCheck(fragment, callback, selectedListSize)
        }
    } finally {
        semaphore.unlock()
    }

    return
}
