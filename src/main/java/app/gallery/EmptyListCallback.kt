package app.gallery

/**
 * No-op callback for loadFilesByType calls whose resulting list is not used.
 */
class EmptyListCallback(private val kind: Int) : (List<Any?>) -> Unit {
    /**
     * Shared instances, each discarding whatever list the loader delivers.
     */
    companion object {
        val NO_OP = EmptyListCallback(0)
        val NO_OP_ALT = EmptyListCallback(1)
    }

    override fun invoke(files: List<Any?>) {
        // no-op
    }
}
