/*
 * Binds a recovered media row. File size, name, time of day, thumbnail and selection background
 * all come from the item. A type 0 long-press listener carrying this holder and the position is
 * attached on each bind.
 */
package app.recovery.ui

import android.widget.TextView
import app.base.BaseRecyclerViewHolder
import app.bindings.RowItemBinding
import app.callbacks.ActionCallback
import app.status.formatFileSize
import app.status.DateLabels.setRelativeDateLabel
import com.syneza.statussaver.models.gallery.MediaRecovery
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class RecoveryItemViewHolder(
    val binding: RowItemBinding,
    val listener: ActionCallback
) : BaseRecyclerViewHolder(binding) {

    fun bind(item: MediaRecovery, position: Int) {
        // With a null recoverImage, formattedTime stays null and the time text shows the string
        // "null".
        val timestamp = item.recoverImage?.let { File(it).lastModified() }
        val date = timestamp?.let { Date(it) }
        // The English locale keeps the marker in English on any device; for example, 14:05 becomes
        // "2:05 PM".
        val timeFormat = SimpleDateFormat("h:mm a", Locale.ENGLISH)
        val formattedTime = date?.let(timeFormat::format)

        binding.footnote.text = item.recoverImage?.formatFileSize()
        binding.detail.text = item.recoverImageName
        (binding.underline as TextView).text = formattedTime.toString()

        item.loadIcon(binding.thumbnail)

        if (item.isSelected) {
            binding.divider.setBackgroundResource(2131231533)
        } else {
            binding.divider.setBackgroundResource(2131231532)
        }

        // The caption is set only when recoverImageTime is non-null.
        item.recoverImageTime?.let {
            (binding.caption as TextView).setRelativeDateLabel(it.toLong(), false)
        }

        binding.root.setOnLongClickListener(
            LongPressSelectListener(item, this, position,0)
        )
    }
}
