package app.status

/**
 * An event delivered once: the first reader marks it handled, later readers skip it.
 */
class ConsumableEvent {
    var hasBeenHandled: Boolean = false
}
