/*
 * Runs an optional callback when this Runnable executes, with mode choosing the route: M1 and any
 * unknown mode call it directly, M2 hands it to P.b and M3 to P.a.
 */
package app.ads

import com.inmobi.media.P

class CallbackRunnable(
    private val callback: (() -> Unit)?,
    private val mode: Int,
):Runnable {
    companion object {
        const val M1 = 0
        const val M2 = 1
        const val M3 = 2
    }

    override fun run() {
        when (mode) {
            CallbackRunnable.M1 -> {
                // With a null callback the direct routes do nothing.
                callback?.invoke()
            }

            CallbackRunnable.M2 -> {
                P.b(callback)
            }

            CallbackRunnable.M3 -> {
                P.a(callback)
            }

            else -> {
                callback?.invoke()
            }
        }
    }
}
