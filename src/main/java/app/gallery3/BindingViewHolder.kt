/*
 * Holds a FrameContainerBinding as a RecyclerView row, using its root view.
 */
package app.gallery3

import app.bindings.FrameContainerBinding
import androidx.recyclerview.widget.RecyclerView

class BindingViewHolder(val binding: FrameContainerBinding) :
    RecyclerView.ViewHolder(binding.root)
