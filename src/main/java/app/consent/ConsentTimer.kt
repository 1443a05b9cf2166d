package app.consent

import app.launch.SplashCountdownTimer

/**
 * Bounds the wait for the consent answer: when timeoutMillis pass first, the countdown
 * (SplashCountdownTimer owned by this timer) ends the wait and calls onConsentProcessed.
 */
class ConsentTimer(onComplete: () -> Unit) {
    /** True until the countdown has been started. */
    var pending = true

    var countDownTimer: SplashCountdownTimer? = null

    val timeoutMillis = 10000L

    @JvmField
    var onConsentProcessed: (() -> Unit)? = onComplete

    /** Milliseconds left, updated on each tick. */
    @JvmField
    var timeRemaining = timeoutMillis

    init {
        ConsentHolder.consentPending = true
    }
}
