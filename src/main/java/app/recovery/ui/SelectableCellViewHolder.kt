/*
 * Holds a text-only binding together with the callback supplied for item selection.
 */
package app.recovery.ui

import app.base.BaseRecyclerViewHolder
import app.bindings.TextOnlyBinding
import app.callbacks.ActionCallback

class SelectableCellViewHolder internal constructor(
    val binding: TextOnlyBinding,
    val onItemSelectedListener: ActionCallback,
) : BaseRecyclerViewHolder(binding)
