/*
 * A Boolean callback that does nothing; both shared instances behave the same and differ only in
 * variant.
 */
package app.status2

import kotlin.jvm.internal.Lambda

class NoOpBooleanLambda(val variant: Int) : Lambda<Unit>(1), Function1<Boolean, Unit> {
    companion object {
        val NO_OP = NoOpBooleanLambda(0)
        val NO_OP_ALT = NoOpBooleanLambda(1)
    }
    override fun invoke(p1: Boolean) {} // the result is ignored
}
