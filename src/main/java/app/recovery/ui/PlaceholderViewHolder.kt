/*
 * Holds a text-only row binding and adds no binding logic.
 */
package app.recovery.ui

import app.base.BaseRecyclerViewHolder
import app.bindings.TextOnlyBinding

class PlaceholderViewHolder internal constructor(
    val binding: TextOnlyBinding,
) : BaseRecyclerViewHolder(binding)
