package app.listener

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.adapters.PickerAdapter
import app.gallery.ui.MessageAdapter
import app.stickers.ui.StickerPackAdapter

class ItemClickListener(
    val instance: RecyclerView.Adapter<*>,
    val position: Int,
    val type: Int
) : View.OnClickListener {
    
    override fun onClick(view: View) {
        // type decides the cast of instance: 0 ChoicePopup, 1 MessageAdapter, 2
        // StickerPackAdapter, any other PickerAdapter; a mismatched adapter throws
        // ClassCastException.
        when (type) {
            0 -> {
                // A library's choice-dialog adapter merged in by R8; no app adapter passes type 0.
                // val popup = instance as ChoicePopup
                // Picking the already selected entry skips select, but the dialog is dismissed
                // either way.
                // if (position != popup.selectedIndex) {
                //     ChoiceHolder.select(popup.holder, popup.items[position])
                // }
                // popup.holder.dialog.dismiss()
            }
            1 -> {
                val adapter = instance as MessageAdapter
                adapter.listener.onItemAction(position, "selection")
            }
            2 -> {
                val adapter = instance as StickerPackAdapter
                adapter.onItemSelectedListener.onItemAction(position, "item")
            }
            else -> {
                val adapter = instance as PickerAdapter
                adapter.listener.onItemAction(position, "")
            }
        }
    }
}
