/*
 * Bottom sheet asking for the two accesses recovery needs: storage access and the notification
 * listener. The buttons use RecoveryPermissionClickListener with indices 0 and 1, and
 * permissionLauncher routes activity results to a CallbackDispatcher. Each time the sheet resumes,
 * it checks both accesses. When both hold, it pushes a new BooleanRef into the shared view model's
 * emptyState and closes.
 */
package com.syneza.statussaver.ui.fragments.dialogs

import androidx.activity.result.contract.ActivityResultContracts
import bindings.RecoveryPermissionBinding
import app.callbacks2.CallbackDispatcher
import app.recovery.RecoveryViewModel
import app.status.BooleanRef
import androidx.lifecycle.MutableLiveData
import dialogs.RecoveryPermissionBindingFactory
import app.ui.dialogs.RecoveryPermissionClickListener
import app.utils.AppHelpers
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import com.syneza.statussaver.ui.base.BaseBottomDialogFragment

class RecoveryPermissionDialog : BaseBottomDialogFragment<RecoveryPermissionBinding>(RecoveryPermissionBindingFactory.FACTORY) {

    /**
     * activityViewModel shares the instance with the host activity, so observers there receive the
     * emptyState update.
     */
    private val viewModel by activityViewModel<RecoveryViewModel>()

    override fun onViewCreated() {

        binding?.let {
            val negativeButton = it.negativeButton
            val positiveButton = it.positiveButton
            try {
                positiveButton.stateListAnimator = null
                negativeButton.stateListAnimator = null
            } catch (e : Exception) {
                e.printStackTrace()
            }

            positiveButton.setOnClickListener(RecoveryPermissionClickListener(this, 0))


            negativeButton.setOnClickListener(RecoveryPermissionClickListener(this, 1))

        }
    }


    val permissionLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CallbackDispatcher(this, 23))

    override fun onResume() {
        super.onResume()
        // Close once both permissions have been granted
        if (AppHelpers.hasStorageAccess(requireActivity()) and AppHelpers.isNotificationListenerEnabled(this)) {
            try {
                (viewModel.emptyState as MutableLiveData<Any?>).value = BooleanRef()
                dismiss()
            } catch (e : Exception) {
                e.printStackTrace()
            }
        }
    }
}
