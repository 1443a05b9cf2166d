/*
 * Adapter for a list of StickerPack rows: createItemViewHolder inflates each row and wraps it in a
 * StickerPackViewHolder, and bindItemViewHolder fills that holder from the item at its position
 * and sends row taps to the same callback.
 */
package app.stickers.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.bindings.RowItemBinding
import app.recovery.ui.StickerPackViewHolder
import app.callbacks.ActionCallback
import app.ui.adapter.BaseListAdapter
import app.diff.DiffCallback
import com.syneza.statussaver.models.sticker.StickerPack

class StickerPackAdapter(
    private val layoutMode: Int,
    val onItemSelectedListener: ActionCallback,
) : BaseListAdapter(DiffCallback(0)) {

    override fun bindItemViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        try {
            val customViewHolder = holder as StickerPackViewHolder
            // Both casts throw when the holder or item is of another type, so such rows end in the
            // catch below.
            customViewHolder.bindStickerPack(getItem2(position) as StickerPack, position)
            holder?.itemView?.setOnClickListener {
                // The position reported is the one captured when this row was bound.
                onItemSelectedListener.onItemAction(position, null)
            }
        } catch (e: Exception) {
            // A holder that cannot be bound is left as it is
        }
    }

    override fun createItemViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder? {
        // A null parent throws here; false leaves attaching the row to the RecyclerView.
        val binding = RowItemBinding.inflate(LayoutInflater.from(parent!!.context), parent, false)
        return StickerPackViewHolder(binding, onItemSelectedListener, parent.context, layoutMode)
    }
}
