/*
 * Holds a two-text binding and gives its root view to RecyclerView.
 */
package app.gallery.ui

import androidx.recyclerview.widget.RecyclerView
import app.bindings.TwoTextBinding

class TitleViewHolder(val binding: TwoTextBinding) : RecyclerView.ViewHolder(binding.root)
