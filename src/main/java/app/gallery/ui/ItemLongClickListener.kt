/*
 * Forwards a long press on a row to the adapter's listener as a "long_press" action at the
 * holder's current position, and reports the press handled even when that call throws.
 */
package app.gallery.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.recovery.ui.MessageRecoveryViewHolder

class ItemLongClickListener(
    val adapter: MessageAdapter,
    val holder: RecyclerView.ViewHolder
) : View.OnLongClickListener {

    override fun onLongClick(view: View): Boolean {
        return try {
            adapter.listener.onItemAction((holder as MessageRecoveryViewHolder).getAdapterPosition(), "long_press")
            true
        } catch (e: Exception) {
            e.printStackTrace()
            true
        }
    }
}
