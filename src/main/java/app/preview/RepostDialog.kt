/*
 * Builds and shows the repost dialog from RowItemBinding, with a caption warning about reposting
 * to groups. One IntRef holds the chosen WhatsApp variant, starting at 1; the three option views
 * change it through RepostOptionClickListener, and labelText passes it together with the caller's
 * callback to WhatsappSelectClickListener.
 */
package app.preview

import android.view.LayoutInflater
import android.view.Window
import app.bindings.RowItemBinding
import actions.ActionCallback
import app.dialog.AlertDialogHolder as ActionHolder
import app.home.WhatsappSelectClickListener
import com.syneza.statussaver.R
import com.syneza.statussaver.ui.activities.preview.StatusPreviewActivity
import kotlin.jvm.internal.Ref

fun StatusPreviewActivity.showRepostDialog(onSelected: ActionCallback) {
    // IntRef lets all listeners created here share and mutate one value after this function
    // returns; the initial 1 equals the value written by option 0, so confirming without tapping
    // an option keeps the standard variant.
    val selectedWhatsapp = Ref.IntRef()
    selectedWhatsapp.element = 1
    var repostDialog = ActionHolder(this)
    // Must precede setContentView.
    repostDialog.requestWindowFeature((Window.FEATURE_NO_TITLE))
    repostDialog.setCancelable(true)
    var dialogBinding = RowItemBinding.inflate(LayoutInflater.from(this))
    repostDialog.setContentView(dialogBinding.root)
    val desc = getString(R.string.reposting_group_warning)
    (dialogBinding.caption as android.widget.TextView).text = desc

    // Passing the IntRef rather than its current value lets this listener see changes made later
    // by the option listeners.
    dialogBinding.labelText.setOnClickListener(
        WhatsappSelectClickListener(
            onSelected,
            selectedWhatsapp,
            repostDialog,
            1
        )
    )

    // Option indices 0, 1 and 2 map to selection values 1, 2 and 3 inside
    // RepostOptionClickListener.
    dialogBinding.viewWhatsapp.setOnClickListener(
        RepostOptionClickListener(
            selectedWhatsapp,
            this,
            dialogBinding,
            0
        )
    )
    dialogBinding.viewBusinessWhatsapp.setOnClickListener(
        RepostOptionClickListener(
            selectedWhatsapp,
            this,
            dialogBinding,
            1
        )
    )
    dialogBinding.viewGbWhatsapp.setOnClickListener(
        RepostOptionClickListener(
            selectedWhatsapp,
            this,
            dialogBinding,
            2
        )
    )
    repostDialog.show()
}
