package app.status

/**
 * A one-shot signal sent through LiveData or a channel: the first observer that acts on it sets
 * [handled], so a re-delivered value is ignored.
 */
class BooleanRef {
    var handled: Boolean = false
}
