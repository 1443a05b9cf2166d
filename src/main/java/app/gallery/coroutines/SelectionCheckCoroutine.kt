/*
 * Hides the progress dialog and passes callback true only when the handled count equals the number
 * of non-header items in the list.
 */
package app.gallery.coroutines

import com.syneza.statussaver.ui.fragments.status.business.SavedBusinessStatusFragment
import kotlin.jvm.internal.Ref

suspend fun selectionCheck(
    fragment: SavedBusinessStatusFragment,
    callback: (Boolean) -> Unit,
    selectedListSize: Ref.IntRef,
) {
    fragment.toggleProgressDialog(false)
    val totalSize = fragment.items.count { !it.typeHeader }
    val newValue = selectedListSize.element == totalSize
    callback(newValue)
}
