/*
 * Handles a long press on a recovery list row. It flips the item's selection flag, sets one of two
 * background resources on the row's selection view to match, and reports the position to the
 * holder's listener with "long_press". The type decides which holder class is expected and which
 * view is repainted. Every branch returns true, so the long press is consumed.
 */
package app.recovery.ui

import android.view.View
import app.base.BaseRecyclerViewHolder
import com.syneza.statussaver.models.gallery.MediaRecovery

class LongPressSelectListener(
    val recovery: MediaRecovery,
    val holder: BaseRecyclerViewHolder,
    val position: Int,
    val type: Int
) : View.OnLongClickListener {

    override fun onLongClick(view: View?): Boolean {
        return when (type) {
            0 -> {
                // Type 0 expects a RecoveryItemViewHolder; the cast throws if a different holder
                // is passed.
                val itemHolder = holder as RecoveryItemViewHolder
                recovery.isSelected = recovery.isSelected.not()
                if (recovery.isSelected) {
                    itemHolder.binding.divider.setBackgroundResource(2131231533)
                } else {
                    itemHolder.binding.divider.setBackgroundResource(2131231532)
                }
                itemHolder.listener.onItemAction(position, "long_press")
                true
            }
            1 -> {
                val itemHolder = holder as RecoveredDocumentHolder
                recovery.isSelected = recovery.isSelected.not()
                // Document rows have two layouts; the PDF check picks whose selection view gets
                // repainted.
                if (recovery.isPDF()) {
                    if (recovery.isSelected) {
                        itemHolder.binding.layoutDocument.selectionView.setBackgroundResource(2131231533)
                    } else {
                        itemHolder.binding.layoutDocument.selectionView.setBackgroundResource(2131231532)
                    }
                } else {
                    if (recovery.isSelected) {
                        itemHolder.binding.layoutOtherDocs.selectionView.setBackgroundResource(2131231533)
                    } else {
                        itemHolder.binding.layoutOtherDocs.selectionView.setBackgroundResource(2131231532)
                    }
                }
                (itemHolder.onItemSelectedListener).onItemAction(position, "long_press")
                true
            }
            else -> {
                // Any type other than 0 or 1 is treated as a media row.
                val itemHolder = holder as RecoveredMediaViewHolder
                recovery.isSelected = recovery.isSelected.not()
                if (recovery.isSelected) {
                    itemHolder.binding.selectionView.setBackgroundResource(2131231533)
                } else {
                    itemHolder.binding.selectionView.setBackgroundResource(2131231532)
                }
                // Only this media branch reloads the thumbnail after the selection change.
                recovery.loadIcon(itemHolder.binding.thumbnail)
                itemHolder.onItemSelectedListener.onItemAction(position, "long_press")
                true
            }
        }
    }
}
