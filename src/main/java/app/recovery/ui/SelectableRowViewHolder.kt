/*
 * Holds a text-only binding together with an item-selection callback; it adds nothing more.
 */
package app.recovery.ui

import app.base.BaseRecyclerViewHolder
import app.bindings.TextOnlyBinding
import app.callbacks.ActionCallback

class SelectableRowViewHolder internal constructor(
    val binding: TextOnlyBinding,
    val onItemSelectedListener: ActionCallback,
) : BaseRecyclerViewHolder(binding)
