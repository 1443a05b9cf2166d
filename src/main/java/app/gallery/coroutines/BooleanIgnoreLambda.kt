package app.gallery.coroutines

// Callback that ignores the reported result.
class BooleanIgnoreLambda : (Boolean) -> Unit {
    override fun invoke(ignored: Boolean) {
    }

    companion object {
        /**
         * Both shared instances discard the result.
         */
        val first = BooleanIgnoreLambda()
        val second = BooleanIgnoreLambda()
    }

}
