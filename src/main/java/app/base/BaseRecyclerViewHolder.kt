package app.base

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * The app's list rows: a holder built on the root view of its binding.
 */
open class BaseRecyclerViewHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)
