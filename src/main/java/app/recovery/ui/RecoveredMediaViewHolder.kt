/*
 * Binds a recovered image or video row. Glide loads a center-cropped thumbnail from recoverImage
 * with a placeholder, and the play icon follows isVideo. Name, formatted size, clock time,
 * relative date, filter icon and selection background are filled in. Long presses go to
 * LongPressSelectListener with type code 2.
 */
package app.recovery.ui

import app.bindings.ItemImageRecoveryBinding
import app.status.DateLabels.setRelativeDateLabel
import app.status.formatFileSize
import app.support.AppUtils
import app.base.BaseRecyclerViewHolder
import app.callbacks.ActionCallback
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.syneza.statussaver.R
import com.syneza.statussaver.models.gallery.MediaRecovery
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class RecoveredMediaViewHolder(
    val binding: ItemImageRecoveryBinding,
    val onItemSelectedListener: ActionCallback
) : BaseRecyclerViewHolder(binding) {

    fun bindRecoveredMedia(imagesItem: MediaRecovery, position: Int) {

        val timeInMiles = imagesItem.recoverImage?.let { File(it).lastModified() }
        val date = if (timeInMiles != null) Date(timeInMiles) else null
        // The clock time is the file's lastModified in 12-hour English form, so 21:40 shows as
        // 9:40 PM.
        val format = SimpleDateFormat("h:mm a", Locale.ENGLISH)
        val time = if (date != null) format.format(date) else null

        val isVideo = imagesItem.isVideo()
        // A null isVideo leaves the play icon as the recycled view had it. True shows the icon and
        // false hides it.
        if (isVideo != null) {
            AppUtils.setViewVisible(binding.ivPlay, isVideo)
        }

        Glide.with(binding.thumbnail.context)
            .load(imagesItem.recoverImage)
            .apply(
                RequestOptions()
                    .transform(CenterCrop())
            )
            .placeholder(R.drawable.placeholder_image)
            .into(binding.thumbnail)

        binding.nameText.text = imagesItem.recoverImageName
        binding.sizeText.text = imagesItem.recoverImage?.formatFileSize()
        binding.timeText.text = "$time"

        // The date label comes from recoverImageTime, not lastModified. When that value is null,
        // the label keeps its previous text.
        if (imagesItem.recoverImageTime != null) {
            val videoCreateTime: Long = imagesItem.recoverImageTime!!.toLong()
            binding.tvDate.setRelativeDateLabel(
                videoCreateTime,
                importantDate = false
            )
        }

        imagesItem.loadIcon(binding.ivFilterType)

        // Both branches set the background, so a recycled row never shows a stale selection state.
        if (imagesItem.isSelected){
            binding.selectionView.setBackgroundResource(R.drawable.round_shape_blue)
        }else{
            binding.selectionView.setBackgroundResource(R.drawable.round_shape)
        }

        binding.root.setOnLongClickListener(LongPressSelectListener(imagesItem, this, position, 2))
    }
}
