/*
 * Dialog asking for folder access. On Android 10 and later, the positive button opens the system
 * storage picker. The result is accepted only if the chosen tree has a direct child whose name
 * contains "com.whatsapp". When accepted, the code keeps persistable read and write permission on
 * the URI, notifies the listener and closes. Otherwise a toast says the folder cannot be selected.
 * The negative button only dismisses.
 */
package com.syneza.statussaver.ui.fragments.dialogs

import android.app.Activity
import android.content.Intent
import android.os.Build
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.Keep
import androidx.documentfile.provider.DocumentFile
import app.bindings.ButtonBarBinding
import app.callbacks.ActionCallback
import ui.TextStyles
import app.status.StatusFiles.showToast
import app.ui.dialogs.DialogPermissionBindingFactory
import app.utils.AppHelpers
import com.syneza.statussaver.R
import com.syneza.statussaver.ui.base.BaseDialogFragment

@Keep
class PermissionDialog(val listener: ActionCallback) : BaseDialogFragment<ButtonBarBinding>(DialogPermissionBindingFactory.FACTORY) {

    companion object {
        private const val TAG = ""
    }

    override fun onViewCreated() {

        activity?.let {
            TextStyles.applyStyle(it, binding.tvPermission2)
        }

        binding.negativeButton.setOnClickListener {
            try {
                dismiss()
            } catch (e : Exception) {
                e.printStackTrace()
            }
        }

        binding.positiveButton.setOnClickListener {
            // Below Q the positive button does nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                AppHelpers.launchStorageAccessPicker(requireActivity(), false, handleIntentActivityResult)
            }
        }
    }

    /**
     * Registered as a property initializer because AndroidX requires result launchers to be
     * registered before the fragment is created; a later registration throws.
     */
    private val handleIntentActivityResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        // The document selected by the user won't be returned in the intent.
        // Instead, a URI to that document will be contained in the return intent
        // provided to this method as a parameter.
        if (result.resultCode != Activity.RESULT_OK) return@registerForActivityResult
        val uri = result.data?.data ?: return@registerForActivityResult
        val document = DocumentFile.fromTreeUri(requireContext(), uri)!!
        // Only direct children are checked, and the test is contains, not equality, so any child
        // name that includes "com.whatsapp" matches.
        val waViews = document.listFiles().firstOrNull { f -> f.name?.contains("com.whatsapp") == true }

        if (waViews != null) {
            // Take persistent access permissions.
            val takeFlags: Int = Intent.FLAG_GRANT_READ_URI_PERMISSION or
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            // Without taking the persistable grant, access to the picked tree does not outlast the
            // app process.
            requireActivity().contentResolver?.takePersistableUriPermission(uri, takeFlags)

            // An exception from the listener or from dismiss is printed and swallowed, so the
            // dialog can stay open.
            try {
                listener.onItemAction(0, 0)
                dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            val context = requireContext()
            showToast(context, context.getString(R.string.folder_can_t_be_selected))
        }
    }
}
