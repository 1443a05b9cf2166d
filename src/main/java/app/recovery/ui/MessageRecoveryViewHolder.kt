/*
 * Binds a recovered-message conversation row. It sets a truncated sender and message preview, a
 * relative date, and a profile icon loaded by Glide. It then starts a background count of the
 * stored messages for the item's tag, with the result delivered through MultiplexCallback code 2
 * on this holder. The counter is hidden until that result arrives. Selection sets a check mark and
 * a background colour.
 */
package app.recovery.ui

import android.graphics.Color
import androidx.core.content.ContextCompat
import app.base.BaseRecyclerViewHolder
import app.bindings.PanelBinding
import app.callbacks.MultiplexCallback
import app.preview.countRecoveryMessages
import app.status.DateLabels.setRelativeDateLabel
import app.support.AppUtils
import com.bumptech.glide.Glide
import com.syneza.statussaver.models.gallery.MessageRecovery
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MessageRecoveryViewHolder internal constructor(
    val binding: PanelBinding,
) : BaseRecyclerViewHolder(binding) {
    fun bind(item: MessageRecovery) {
        val context = binding.root.context

        binding.root.run {
            // A null sender_name throws inside the try, so the row is cleared instead of crashing.
            try{
                var title = item.sender_name
                // A 25-character name becomes its first 20 characters plus "...", 23 characters in
                // all.
                if(title!!.length > 20) title = title.substring(0, 20) + "..."
                binding.senderName.text = title
            }catch (ex:Exception){ binding.senderName.text = "" }
            try{
                var desc = item.message
                // The same truncation applies at 30 characters. A null message falls to the catch
                // and shows empty text.
                if(desc!!.length > 30) desc = desc.substring(0, 30) + "..."
                binding.messageTextView.setText(desc)
            } catch (ex: java.lang.Exception){ binding.messageTextView.setText("") }

            // Unlike the text fields, a null received_time is not caught and throws.
            binding.dateMessage.setRelativeDateLabel(item.received_time!!.toLong(), true)
            binding.profileIcon.run {
                Glide.with(this.context)
                    .load(item.profileIcon)
                    .placeholder(2131231880)
                    .into(this)
            }

            AppUtils.setViewVisible(binding.messageCounter, false)
            // The message count is looked up off the main thread
            val onSuccess = MultiplexCallback(this@MessageRecoveryViewHolder, 2)
            // The tag is read on the calling thread, so a null tag throws here rather than inside
            // the coroutine.
            val tag = item.tag!!
            CoroutineScope(Dispatchers.IO).launch {
                countRecoveryMessages(
                    onSuccess,
                    context,
                    tag
                )
            }
            AppUtils.setViewVisible(binding.ivSelected, item.isSelected)
            if(item.isSelected){
                AppUtils.setViewVisible(binding.ivSelected, true)
                // The selected background comes from a colour resource, while unselected rows are
                // cleared to transparent.
                setBackgroundColor(ContextCompat.getColor(context, 2131099772))
            }else{
                AppUtils.setViewVisible(binding.ivSelected, false)
                setBackgroundColor(Color.TRANSPARENT)
            }
        }
    }
}
