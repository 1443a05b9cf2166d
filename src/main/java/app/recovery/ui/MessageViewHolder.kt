/*
 * Binds a recovered message row: the second text shows the received time as a relative date label,
 * and the container background follows the selection flag.
 */
package app.recovery.ui

import android.graphics.Color
import androidx.core.content.ContextCompat
import app.base.BaseRecyclerViewHolder
import app.bindings.TextPairBinding
import app.status.DateLabels.setRelativeDateLabel
import com.syneza.statussaver.models.gallery.MessageRecovery

class MessageViewHolder(
    val binding: TextPairBinding
) : BaseRecyclerViewHolder(binding) {

    fun bind(item: MessageRecovery) {
        val reportDate = item.received_time
        // received_time must be non-null; the !! throws otherwise.
        binding.secondText.setRelativeDateLabel(reportDate!!.toLong(), true)

        if (item.isSelected) {
            binding.container.setBackgroundColor(
                ContextCompat.getColor(binding.container.context, 2131100740)
            )
        } else {
            binding.container.setBackgroundColor(Color.TRANSPARENT)
        }
    }
}
