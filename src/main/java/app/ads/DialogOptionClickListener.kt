package app.ads

/**
 * The event posted on the ads manager's lifecycleHolder each time an interstitial ends (dismissed,
 * failed to show or failed to load). isAdFinished is set at the same moments.
 */
class DialogOptionClickListener {
    companion object {
        @JvmField
        var isAdFinished = false
    }
}
