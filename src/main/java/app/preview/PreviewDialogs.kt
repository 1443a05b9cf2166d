/*
 * Extension helpers for the status preview screen. One shows an untitled dialog that closes on an
 * outside touch and has click handlers on its icon and title. One wires click handlers onto the
 * screen binding's views. One reports whether a file with the receiver's name exists in the status
 * download folder.
 */
package app.preview

import android.content.Context
import android.view.LayoutInflater
import android.view.Window
import app.click.ClickDispatcher
import app.click.ClickDispatcher2
import app.dialog.AlertDialogHolder as ActionHolder
import app.home.DialogDismissClickListener
import app.status.StatusFiles
import com.syneza.statussaver.R
import com.syneza.statussaver.databinding.ActivityPreviewMediaBinding
import app.bindings.ContentBinding2
import com.syneza.statussaver.ui.activities.preview.StatusPreviewActivity
import java.io.File

fun StatusPreviewActivity.showDialog() {
    val binding = ContentBinding2.inflate(LayoutInflater.from(this))
    val dialog = ActionHolder(this, R.style.PreviewDialog)
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.setCanceledOnTouchOutside(true)
    // The content view is set before the dialog is first shown, so the dialog opens with the
    // inflated layout in place.
    dialog.setContentView(binding.container)
    dialog.show()

    binding.icon.setOnClickListener(DialogDismissClickListener(binding, dialog, 1))

    binding.titleText.setOnClickListener(ClickDispatcher(5, this, dialog))

    dialog.show()
}

fun StatusPreviewActivity.bindClickListeners() {
    val binding: ActivityPreviewMediaBinding? = this.binding

    // With no binding yet, no handlers are attached and nothing is reported.
    if (binding != null) {
        binding.imageView.setOnClickListener(ClickDispatcher2(this, 6))

        // All three action rows share one listener class; the int picks the row's behaviour: 0, 1
        // or 2.
        binding.include4.layoutThree.setOnClickListener(StatusPreviewActionListener(binding, this, 0))
        binding.include4.layoutTwo.setOnClickListener(StatusPreviewActionListener(binding, this, 1))
        binding.include4.layourDownload.setOnClickListener(StatusPreviewActionListener(binding, this, 2))
    }
}

fun String.checkFileExists(context: Context, onSuccess: (Boolean) -> Unit) {
    // The receiver is a bare file name resolved against the download folder, not a full path.
    val file = File(StatusFiles.statusDownloadPath, this)

    // The callback runs at once, on the calling thread, with the existence result.
    onSuccess(file.exists())
}
