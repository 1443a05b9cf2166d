/*
 * Binds a recovered document row, showing either a PDF layout or a generic one and filling the
 * visible one with name, size in KB, clock time and relative date. Size and time are read from the
 * file at recoverImage on every bind. The PDF preview is rendered by PdfRenderCoroutine on an IO
 * scope, and the job is kept so the next bind can cancel it.
 */
package app.recovery.ui

import app.bindings.DocumentLayoutBinding
import app.status.DateLabels.setRelativeDateLabel
import app.support.AppUtils
import app.base.BaseRecyclerViewHolder
import app.callbacks.ActionCallback
import com.syneza.statussaver.R
import com.syneza.statussaver.models.gallery.MediaRecovery
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.jvm.internal.Ref

class RecoveredDocumentHolder(
    val binding: DocumentLayoutBinding,
    val onItemSelectedListener: ActionCallback
) : BaseRecyclerViewHolder(binding) {
    /**
     * Holds the render started by the latest bind. Cancellation is requested at the start of every
     * bind, so a recycled holder's previous render is told to stop.
     */
    private var renderJob: Job? = null

    fun bindRecoveredItem(imagesItem: MediaRecovery, adapterPosition: Int) {
        renderJob?.cancel()
        val fileSize = imagesItem.recoverImage?.let { File(it).length() }
        // Integer division drops the remainder, so a 2,047-byte file shows as 1 KB and anything
        // under 1,024 bytes shows as 0 KB.
        val sizeInKb = if (fileSize != null) fileSize / 1024 else null
        val timeInMiles = imagesItem.recoverImage?.let { File(it).lastModified() }
        val date = if (timeInMiles != null) Date(timeInMiles) else null
        // The pattern gives 12-hour English clock time, so a lastModified at 15:05 shows as 3:05
        // PM.
        val format = SimpleDateFormat("h:mm a", Locale.ENGLISH)
        val time = if (date != null) format.format(date) else null

        // The long-press listener gets this holder, the bound position and type code 1.
        binding.container.setOnLongClickListener(LongPressSelectListener(imagesItem, this, adapterPosition, 1))

        val downloadViewBinding = binding.layoutOtherDocs
        val documentViewBinding = binding.layoutDocument

        // Only one of the two layouts is visible per row, and the selection drawable is set on
        // that visible layout only.
        if (imagesItem.isPDF()) {
            AppUtils.setViewVisible(documentViewBinding.root, true)
            AppUtils.setViewVisible(downloadViewBinding.root, false)

            if (imagesItem.isSelected){
                documentViewBinding.selectionView.setBackgroundResource(R.drawable.round_shape_blue)
            }else{
                documentViewBinding.selectionView.setBackgroundResource(R.drawable.round_shape)
            }
        } else {

            AppUtils.setViewVisible(documentViewBinding.root, false)
            AppUtils.setViewVisible(downloadViewBinding.root, true)

            if (imagesItem.isSelected){
                downloadViewBinding.selectionView.setBackgroundResource(R.drawable.round_shape_blue)
            }else{
                downloadViewBinding.selectionView.setBackgroundResource(R.drawable.round_shape)
            }

        }

        // The relative date label uses recoverImageTime rather than the file's lastModified used
        // for the clock time. When it is null, the label keeps whatever text it had.
        if (imagesItem.recoverImageTime != null) {
            val videoCreateTime: Long = imagesItem.recoverImageTime!!.toLong()
            binding.tvDate.setRelativeDateLabel(videoCreateTime, importantDate = false)

        }

        if (imagesItem.isPDF()) {

            // This scope is tied to no lifecycle, so only the cancel at the next bind stops the
            // job. PdfRenderCoroutine gets a fresh Ref.ObjectRef and this holder.
            renderJob = CoroutineScope(Dispatchers.IO).launch {
                PdfRenderCoroutine(Ref.ObjectRef(), imagesItem, this@RecoveredDocumentHolder).render()
            }

            documentViewBinding.nameText.text = imagesItem.recoverImageName
            documentViewBinding.sizeText.text = "$sizeInKb KB"
            documentViewBinding.dateText.text = "$time"

            imagesItem.loadImage(documentViewBinding.ivFileType)

            imagesItem.loadIcon(documentViewBinding.ivFilterType)

        } else {
            downloadViewBinding.nameText.text = imagesItem.recoverImageName
            downloadViewBinding.sizeText.text = "$sizeInKb KB"
            downloadViewBinding.dateText.text = "$time"

            imagesItem.loadImage(downloadViewBinding.imgAudio)

            imagesItem.loadIcon(downloadViewBinding.ivFilterType)
        }


    }
}
