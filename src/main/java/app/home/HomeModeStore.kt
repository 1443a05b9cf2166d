package app.home

import android.app.Dialog
import android.view.LayoutInflater
import android.view.Window
import com.syneza.statussaver.R
import com.syneza.statussaver.databinding.DeleteDialogBinding
import com.syneza.statussaver.ui.activities.main.HomeActivity

/** Confirmation before the home toolbar deletes selected recovered items. */
object HomeModeStore {
    /**
     * Asks before deleting: [isMedia] picks the recovered-files or the messages wording. Confirm
     * runs [onConfirm] and closes the dialog; cancel only closes it.
     */
    @JvmStatic
    fun show(activity: HomeActivity, isMedia: Boolean, onConfirm: () -> Unit) {
        val dialogBinding = DeleteDialogBinding.inflate(LayoutInflater.from(activity))
        val dialog = Dialog(activity, R.style.DialogTheme)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setContentView(dialogBinding.root)
        dialogBinding.tvTitle.text = activity.getString(
            if (isMedia) R.string.are_you_sure_you_want_to_delete_recovered_files else R.string.delete_selected_messages
        )
        if (!isMedia) dialogBinding.tvMessage.text = activity.getString(R.string.deleted_messages_cannot_be_recovered)
        dialogBinding.tvCancel.setOnClickListener { dialog.dismiss() }
        dialogBinding.btnDelete.setOnClickListener {
            onConfirm()
            dialog.dismiss()
        }
        dialog.show()
    }

    /** The status tabs' rating prompt: the same non-cancelable RateUsDialog the preview shows. */
    @JvmStatic
    fun showRatingDialog(activity: HomeActivity) = showRateDialog(activity)

    /** The rating prompt, which back press and outside taps cannot dismiss. */
    @JvmStatic
    fun showRateDialog(activity: HomeActivity) {
        com.syneza.statussaver.ui.fragments.dialogs.RateUsDialog().apply { isCancelable = false }
            .show(activity.supportFragmentManager, "")
    }

    /** Records which status tab (1 WhatsApp, 2 Business) the home screen now shows. */
    @JvmStatic
    fun updateMode(activity: HomeActivity, mode: Int) {
        HomeActivity.currentStatusTab = mode
    }
}
