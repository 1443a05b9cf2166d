/*
 * A list adapter that shows each item as a bare TextView holding the item's toString();
 * BaseListAdapter drives both overrides.
 */
package holders

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DiffUtil
import app.ui.adapter.BaseListAdapter

/**
 * The subscription sheet's plans list (DiffCallback kind 6): one text row per plan.
 */
class ValueHolder(callback: DiffUtil.ItemCallback<Any>) : BaseListAdapter(callback) {

    override fun createItemViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder? {
        // parent must be non-null; each row is a fresh unstyled TextView built from the parent's
        // context.
        return object : RecyclerView.ViewHolder(TextView(parent!!.context)) {}
    }

    override fun bindItemViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        (holder!!.itemView as TextView).text = getItem2(position).toString()
    }
}
