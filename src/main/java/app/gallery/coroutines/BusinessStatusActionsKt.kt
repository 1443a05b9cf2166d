/*
 * Extension functions on SavedBusinessStatusFragment act on its items list according to each
 * entry's isSelected flag: they share the selected files, confirm and delete them, toggle or clear
 * the selection, and open a preview. Sharing resolves each selected item to a file of the same
 * name under StatusFiles.statusDownloadPath. Deletion hands each item to the view model and
 * StatusFiles in its own IO coroutine, and a Mutex-guarded counter finds the last one so onSuccess
 * fires once on the main thread. shareSelected ends by calling deleteSelected, which only resets
 * selection and checkbox state and re-submits the list.
 */
package app.gallery.coroutines

import android.content.Intent
import android.net.Uri
import android.os.StrictMode
import android.view.LayoutInflater
import android.view.Window
import androidx.lifecycle.lifecycleScope
import app.dialog.AlertDialogHolder as ActionHolder
import app.bindings.ContentBinding2
import app.status.MediaFlows
import app.status.StatusFiles
import app.support.AppUtils
import app.utils.AppHelpers
import com.syneza.statussaver.R
import com.syneza.statussaver.ui.activities.main.HomeActivity
import com.syneza.statussaver.ui.activities.preview.StatusPreviewActivity
import com.syneza.statussaver.ui.fragments.status.business.SavedBusinessStatusFragment
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * With nothing selected, only a snackbar is shown; an exception while building URIs or starting
 * the chooser is printed and the remaining steps are skipped.
 */
fun SavedBusinessStatusFragment.shareSelected() {
    if (items.count { it.isSelected } > 0) {
        try {
            // Holds one content URI from AppHelpers.getFileProviderUri per selected item, in list
            // order.
            val arrayListUri: ArrayList<Uri?> = ArrayList()
            items
                .filter { it.isSelected }
                .forEach {
                    // Allows file URIs to be handed to other apps
                    val method = StrictMode::class.java.getMethod("disableDeathOnFileUriExposure")
                    // getMethod finds the static StrictMode method by reflection, so invoke takes
                    // a null receiver; the call repeats for every selected item.
                    method.invoke(null)
                    requireContext().let { cxt ->
                        val uri = AppHelpers.getFileProviderUri(
                            cxt,
                            File(StatusFiles.statusDownloadPath, it.name)
                        )
                        arrayListUri.add(uri)
                    }
                }
            val intent = Intent("android.intent.action.SEND_MULTIPLE")
            intent.type = "*/*"
            intent.putParcelableArrayListExtra("android.intent.extra.STREAM", arrayListUri)
            val chooser = Intent.createChooser(intent, getString(R.string.title_share_media))
            // The chooser starts only if some activity resolves the base intent; either way the
            // selection is cleared below.
            if (intent.resolveActivity(requireContext().packageManager) != null) {
                startActivity(chooser)
            }
            try {
                deleteSelected()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // The null check keeps the cast from running without a host, but the cast still
            // requires that host to be a HomeActivity.
            if (activity != null) {
                AppHelpers.updateToolbarVisibility(activity as HomeActivity, true)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    } else {
        binding?.root?.let {
            StatusFiles.showSnackbar(getString(R.string.please_select_media_first), it, false)
        }
    }
}

/**
 * Sets every item's isSelected to the opposite of allSelected, so true clears all flags, then
 * redraws the adapter and pushes the same list to the view model; a null or empty list does
 * nothing.
 */
fun SavedBusinessStatusFragment.setAllSelected(allSelected: Boolean) {
    if (items?.isNotEmpty() == true) {
        items?.apply {
            forEach { it.isSelected = !allSelected }
            adapter.notifyDataSetChanged()
            viewModel.updateMediaList(this)
        }
    }
}

/**
 * Shows a confirmation dialog; onSuccess receives whether two or more items were selected and runs
 * once, after every deletion coroutine has finished.
 */
fun SavedBusinessStatusFragment.showSaveOptions(onSuccess: (Boolean) -> Unit) {
    if (items.count { it.isSelected } > 0) {
        // True when two or more items are selected.
        val isSaveAndRepost = items.count { it.isSelected } >= 2
        // Counts finished deletions so that onSuccess runs after the last one
        var counter = 0
        // Called only from the title tap, always with true; the toolbar update runs whatever the
        // flag.
        val onDelete = { isConfirmed: Boolean ->
            if (isConfirmed) {
                binding?.imageView?.let {
                    AppUtils.setViewVisible(it, false)
                }

                toggleProgressDialog(true)
                // The Mutex makes the increment and compare of counter atomic across IO coroutines
                // that may finish in any order.
                val mutex = Mutex()
                items.filter { statusItem -> statusItem.isSelected }.forEach { mediaFile ->
                    CoroutineScope(Dispatchers.IO).launch {
                        viewModel.deleteMedia(mediaFile)
                        StatusFiles.deleteDownloadedStatus(mediaFile) {}
                        mutex.withLock {
                            counter++
                            if (counter == items.count { it.isSelected }) {
                                withContext(Dispatchers.Main) {
                                    onSuccess(isSaveAndRepost)
                                }
                            }
                        }
                    }
                }
            }
            AppHelpers.updateToolbarVisibility(activity as HomeActivity, true)
        }
        // In the inflated dialog, tapping the icon dismisses it without action, while tapping the
        // title text confirms the deletion and then dismisses.
        val dialogBinding = ContentBinding2.inflate(
            LayoutInflater.from(
                context
            )
        )
        val dialog = ActionHolder(requireContext(), R.style.ThemeControllerDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setContentView(dialogBinding.container)
        dialog.show()
        dialogBinding.icon.setOnClickListener { dialog.dismiss() }
        dialogBinding.titleText.setOnClickListener {
            onDelete(true)
            dialog.dismiss()
        }
        dialog.show()
    } else {
        binding?.root?.let {
            StatusFiles.showSnackbar(getString(R.string.please_select_media_first), it, false)
        }
    }
}

/**
 * Only UI state changes here, with checkboxes hidden and every selection cleared and no file
 * removed; notifyDataSetChanged forces the redraw because the same list instance is submitted
 * again.
 */
fun SavedBusinessStatusFragment.deleteSelected() {
    try {
        items.apply {
            forEach {
                it.shouldShowCheckBoxes = false
                it.isSelected = false
            }
            adapter.submitList(this)
            adapter.notifyDataSetChanged()
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Starts the preview with retryCount as the selected index and fromSaved set to true, then pushes
 * that index and the whole list through MediaFlows from a background coroutine; any exception,
 * including an out-of-range retryCount, is swallowed.
 */
fun SavedBusinessStatusFragment.openPreview() {
    try {
        startActivity(
            Intent(context, StatusPreviewActivity()::class.java)
                .putExtra("selectItem", retryCount)
                .putExtra("fromSaved", true)
        )
        items[retryCount].apply {
            lifecycleScope.launch {
                // This scope has its own job, so leaving the fragment does not cancel the
                // hand-over of the list to the preview.
                CoroutineScope(Dispatchers.Default).launch {
                    MediaFlows.pushMediaList(retryCount, items)
                }
            }
        }
    } catch (_: Exception) {
    }
}
