/*
 * Extension functions on SavedFragment share, confirm-delete, toggle and clear the selection of
 * entries in savedFiles. The list mixes header rows, flagged typeHeader, with media entries;
 * deletion and its counts skip headers, while sharing and selection changes include them. Each
 * deletion runs in its own IO coroutine, and a Mutex-guarded counter picks the last one to report
 * back on the main thread. Sharing ends by calling deleteSelected, which only resets selection and
 * checkbox flags and re-submits the list.
 */
package app.gallery.coroutines

import android.content.Intent
import android.net.Uri
import android.os.StrictMode
import android.view.LayoutInflater
import android.view.Window
import app.dialog.AlertDialogHolder as ActionHolder
import app.bindings.ContentBinding2
import app.home.actions.ShowAdOnDeleteLambda
import app.status.StatusFiles
import app.support.AppUtils
import app.utils.AppHelpers
import com.syneza.statussaver.R
import com.syneza.statussaver.ui.activities.main.HomeActivity
import com.syneza.statussaver.ui.fragments.status.wa.SavedFragment
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * No typeHeader filter applies here, so a selected header row is also turned into a file URI under
 * statusDownloadPath.
 */
fun SavedFragment.shareSelected() {
    if (savedFiles.count { it.isSelected } > 0) {
        try {
            val arrayListUri: ArrayList<Uri?> = ArrayList()
            savedFiles
                .filter { it.isSelected }
                .forEach {
                    // Allows file URIs to be handed to other apps
                    val method = StrictMode::class.java.getMethod("disableDeathOnFileUriExposure")
                    // Reflection with a null receiver works because the StrictMode method is
                    // static; it is invoked once per selected entry.
                    method.invoke(null)
                    requireContext().let { cxt ->
                        val uri = AppHelpers.getFileProviderUri(
                            cxt,
                            File(StatusFiles.statusDownloadPath, it.name)
                        )
                        arrayListUri.add(uri)
                    }
                }
            // Any activity taking several STREAM URIs of any type can appear in the chooser; if
            // none resolves, nothing starts, but the selection is still cleared.
            val intent = Intent("android.intent.action.SEND_MULTIPLE")
            intent.type = "*/*"
            intent.putParcelableArrayListExtra("android.intent.extra.STREAM", arrayListUri)
            val chooser = Intent.createChooser(intent, getString(R.string.title_share_media))
            if (intent.resolveActivity(requireContext().packageManager) != null) {
                startActivity(chooser)
            }
            try {
                deleteSelected()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (activity != null) {
                // The null check guards the host, yet the cast still requires that host to be a
                // HomeActivity.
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
 * Every entry, headers included, gets isSelected set to !allSelected, so passing true clears every
 * flag; a null or empty list is left alone.
 */
fun SavedFragment.setAllSelected(allSelected: Boolean) {
    if (savedFiles?.isNotEmpty() == true) {
        savedFiles?.apply {
            forEach { it.isSelected = !allSelected }
            adapter.notifyDataSetChanged()
            statusViewModel.updateMediaList(this)
        }
    }
}

/**
 * onSuccess is a ShowAdOnDeleteLambda, invoked with isMoreThanOne once every selected non-header
 * entry has been deleted.
 */
fun SavedFragment.showSaveOptions(onSuccess: ShowAdOnDeleteLambda) {
    if (savedFiles.count { it.isSelected } > 0) {
        // Headers are excluded, so one header plus one file selected gives false, while two files
        // give true.
        val isMoreThanOne = savedFiles.filter { !it.typeHeader }.count { it.isSelected } >= 2
        // Counts finished deletions so that onSuccess runs after the last one
        var counter = 0
        val onDelete = { isConfirmed: Boolean ->
            if (isConfirmed) {
                binding?.imageView?.let {
                    AppUtils.setViewVisible(it, false)
                }
                toggleProgressDialog(true)
                // Guards counter so the concurrent IO coroutines increment and compare it one at a
                // time.
                val mutex = Mutex()
                savedFiles
                    .filter { statusItem -> statusItem.isSelected }
                    .filter { it.typeHeader == false }
                    .forEach { mediaFile ->
                        CoroutineScope(Dispatchers.IO).launch {
                            statusViewModel.deleteMedia(mediaFile)
                            StatusFiles.deleteDownloadedStatus(mediaFile) {}
                            mutex.withLock {
                                counter++
                                if (counter == savedFiles.filter { !it.typeHeader }.count { it.isSelected }) {
                                    withContext(Dispatchers.Main) {
                                        onSuccess(isMoreThanOne)
                                    }
                                }
                            }
                        }
                    }
            }
            AppHelpers.updateToolbarVisibility(activity as HomeActivity, true)
        }
        // Tapping outside the dialog or on its icon dismisses it without deleting; only the title
        // text triggers onDelete.
        val dialogBinding = ContentBinding2.inflate(LayoutInflater.from(context))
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
        binding?.root?.let { root ->
            StatusFiles.showSnackbar(getString(R.string.please_select_media_first), root, false)
        }
    }
}

/**
 * Hides the checkboxes and clears the selection on every entry, then redraws the list; files on
 * disk are left untouched.
 */
fun SavedFragment.deleteSelected() {
    try {
        savedFiles.apply {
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
