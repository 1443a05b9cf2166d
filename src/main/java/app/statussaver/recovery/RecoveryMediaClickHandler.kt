/*
 * Handles item taps and pull-to-refresh for the recovery media list, reading and writing the
 * fragment's state directly. pendingLoad works as a selection-mode flag: a long press starts a
 * one-item selection and sets it. While the flag is set and the selection is non-empty, taps
 * toggle items instead of opening them. Outside selection mode, document taps open an external
 * viewer, audio taps open nothing and other taps open the in-app preview.
 */
package app.statussaver.recovery

import android.content.Intent
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.lifecycle.lifecycleScope
import app.callbacks.ActionCallback
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.status.StatusFiles
import app.utils.AppHelpers
import com.syneza.statussaver.ui.activities.recoveryMessages.PreviewRecoveryMediaActivity
import com.syneza.statussaver.ui.fragments.recovery.RecoveryMediaFragment
import kotlinx.coroutines.launch
import java.io.File
import java.util.Locale

class RecoveryMediaClickHandler(
    val fragment: RecoveryMediaFragment
) : SwipeRefreshLayout.OnRefreshListener, ActionCallback {

    /**
     * media carries an action string, not the item; the item is looked up from the fragment's
     * items by position. A non-String media throws at the cast.
     */
    override fun onItemAction(position: Int, media: Any?) {
        val action = media as String
        fragment.apply {
            when {
                action == "audio" -> {
                    // Toggling needs both the flag and at least one selected item. If the
                    // selection has been emptied, the tap falls through and leaves selection mode.
                    if (pendingLoad && adapter?.selectedItems?.toList()?.isNotEmpty() == true) {
                        adapter?.toggleSelection(position)
                    } else {
                        // Outside selection mode, an audio tap only clears the flag.
                        pendingLoad = false
                    }
                }
                action == "docs" -> {
                    if (pendingLoad && adapter?.selectedItems?.toList()?.isNotEmpty() == true) {
                        adapter?.toggleSelection(position)
                    } else {
                        pendingLoad = false
                        val recoveryMedia = items[position]
                        val uri: Uri = AppHelpers.getFileProviderUri(context!!, File(recoveryMedia.recoverImage))
                        val intent = Intent(Intent.ACTION_VIEW).apply {
                            // The MIME type comes from the file name's lowercased extension. A
                            // null name or an unknown extension leaves the type null.
                            setDataAndType(uri, recoveryMedia.recoverImageName?.let {
                                MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                                    MimeTypeMap.getFileExtensionFromUrl(it).lowercase(Locale.ENGLISH)
                                )
                            })
                            // The read grant lets the receiving app open the FileProvider URI.
                            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                        // If starting the viewer throws, for example when no app handles the type,
                        // the error is printed and the tap does nothing else.
                        try {
                            startActivity(intent)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                action == "long_press" -> {
                    // A long press replaces any earlier selection with just this item, marking it
                    // both on the item and in selectedItems.
                    adapter?.selectedItems?.clear()
                    adapter?.mediaList?.let { list ->
                        list[position].isSelected = true
                        adapter?.selectedItems?.add(list[position])
                    }
                    adapter?.notifyItemChanged(position)
                    pendingLoad = true
                }
                else -> {
                    if (pendingLoad && adapter?.selectedItems?.toList()?.isNotEmpty() == true) {
                        adapter?.toggleSelection(position)
                    } else {
                        pendingLoad = false
                        startActivity(
                            Intent(context, PreviewRecoveryMediaActivity::class.java)
                                .putExtra("selectItem", position)
                                .putExtra(StatusFiles.mediaFolderName, items[position])
                        )
                        lifecycleScope.launch {
                            recoverViewModel.deleteMediaList(items.toMutableList())
                        }
                    }
                }
            }
            // Runs after every branch, including long presses and toggles, and hands the current
            // items to the view model.
            recoverViewModel.deleteMediaList(items)
        }
    }

    /**
     * Clears the view model's list first, stops the spinner at once, then asks the fragment to
     * fetch again.
     */
    override fun onRefresh() {
        with(fragment) {
            recoverViewModel.deleteMediaList(emptyList())
            binding?.refreshLayout?.isRefreshing = false
            fetchMedia()
        }
    }
}
