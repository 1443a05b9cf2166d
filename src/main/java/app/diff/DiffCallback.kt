package app.diff

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil

/**
 * The item callback every list adapter diffs with. [kind] names the list (0 sticker packs,
 * 1 and 5 filter chips and stickers, 2 languages, 3 statuses, 4 recovered messages, 6 plans);
 * all of them hold data classes, so two rows are the same item and have the same content when
 * they are equal.
 */
class DiffCallback(val kind: Int) : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
}
