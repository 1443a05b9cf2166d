package app.adstate

/** The shared flag telling whether a native ad load is under way. */
object AdState {
    private var adLoading = false

    fun setAdLoading(loading: Boolean) {
        adLoading = loading
    }
}
