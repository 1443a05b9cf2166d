package items

import app.callbacks.ActionCallback

/**
 * The sticker grid's item listener on the sticker pack detail screen ([kind] 3). A tapped
 * sticker is only shown; the pack is added as a whole, so a tap takes no action.
 */
class ItemCallback(val kind: Int) : ActionCallback {
    override fun onItemAction(position: Int, action: Any?) {
    }
}
