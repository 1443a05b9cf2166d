package app.callbacks

/**
 * The listener of the sticker grid on the pack detail screen (PickerAdapter view type 3). Its
 * sticker rows report no action, so [onItemAction] has nothing to do; [kind] is the variant the
 * screen passes.
 */
class SelectionCallback(val kind: Int) : ActionCallback {
    override fun onItemAction(position: Int, action: Any?) {
    }
}
