/*
 * Binds a date separator row, giving it a relative date label and a highlight background when
 * selected.
 */
package app.recovery.ui

import android.graphics.Color
import androidx.core.content.ContextCompat
import app.base.BaseRecyclerViewHolder
import app.bindings.TextPairBinding
import app.status.DateLabels.setRelativeDateLabel
import com.syneza.statussaver.models.gallery.MessageRecovery

class MessageDateViewHolder internal constructor(
    val binding: TextPairBinding,
) : BaseRecyclerViewHolder(binding) {

    fun bind(item: MessageRecovery) {
        // A null received_time throws here, because this call is outside any try block.
        binding.tvDatetime.setRelativeDateLabel(item.received_time!!.toLong(), true)
        if(item.isSelected){
            binding.container.setBackgroundColor(ContextCompat.getColor(binding.container.context, 2131100740))
        }else{
            binding.container.setBackgroundColor(Color.TRANSPARENT)
        }
    }
}
