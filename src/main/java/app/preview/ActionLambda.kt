/*
 * Callback taking one argument whose behaviour is picked by an integer kind; the companion holds
 * one shared instance each for kinds 0, 1 and 2.
 */
package app.preview

import com.google.android.gms.ads.nativead.NativeAd

class ActionLambda(
    private val kind: Int
) : Function1<Any?, Unit> {
    companion object {
        val booleanNoOpFirst = ActionLambda(0)
        val booleanNoOpSecond = ActionLambda(1)
        val nativeAdValidator = ActionLambda(2)
    }

    override fun invoke(p1: Any?) {
        // Kinds 0 and 1 require a Boolean argument and every other kind a NativeAd; a wrong type
        // throws ClassCastException.
        when (kind) {
            0 -> { val process = p1 as Boolean }
            1 -> { val delete = p1 as Boolean }
            else -> { p1 as NativeAd }
        }
    }
}
