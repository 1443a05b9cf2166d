package app.status

// Reports success to the callback whatever error is passed in.
class CallbackForwarder(private val block: (Boolean) -> Unit) : (Throwable?) -> Unit {
    /**
     * Lets a Boolean callback be passed where an error handler is expected.
     */
    override fun invoke(error: Throwable?) {
        block(true)
    }
}
