package app.callbacks

/**
 * A list, dialog or sheet reports an action on one position to its owner. [action] names the
 * action ("preview", "long_press", "download", "add", ...) or carries the chosen item.
 */
fun interface ActionCallback {
    fun onItemAction(position: Int, action: Any?)
}
