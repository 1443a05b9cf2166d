/*
 * Shows or hides a row's unread-message counter and recolours the date text to match.
 */
package app.recovery.ui

import androidx.core.content.ContextCompat
import app.support.AppUtils

internal class MessageCounterUpdater(val count: Int, val holder: MessageRecoveryViewHolder) {
    fun update() {
        // Zero or a negative count hides the counter. The text is still set below, even when the
        // counter is hidden.
        if(count > 0){
            AppUtils.setViewVisible(holder.binding.messageCounter, true)
            holder.binding.dateMessage.setTextColor(ContextCompat.getColor(holder.binding.dateMessage.context, 2131100683))
        }  else {
            AppUtils.setViewVisible(holder.binding.messageCounter, false)
            holder.binding.dateMessage.setTextColor(ContextCompat.getColor(holder.binding.dateMessage.context, 2131100779))
        }
        holder.binding.messageCounter.setText(count.toString())
    }
}
