// The compiled form of a suspend lambda: it extends the stdlib's internal SuspendLambda base.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.base

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import app.status.MediaFlows
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that emits the value 7 through [MediaFlows.emitMediaEvent].
 */
class StartupDelayJob(
    label: Int,
    completion: Continuation<Any?>?,
) : SuspendLambda(label, completion),
    (Any?, Any?) -> Any? {
    // Resume state: 0 before the emit, 1 after resuming from it
    var LOGIN_CHKprivate: Int = 0

    /**
     * Runs a two-state machine keyed on LOGIN_CHKprivate. invoke casts its arguments, builds a
     * fresh instance through create and starts it with a successful Unit result. In state 0,
     * invokeSuspend rethrows any failure, moves to state 1, then starts the emit. If the emit
     * suspends, COROUTINE_SUSPENDED is returned, and the later resume takes the state 1 branch.
     */
    override fun create(
        value: Any?,
        completion: Continuation<*>,
    ): Continuation<Unit> = StartupDelayJob(2, completion as Continuation<Any?>)

    /**
     * Both casts throw ClassCastException on other argument types, and each call runs a new
     * instance, so no state carries over between calls.
     */
    override fun invoke(
        scope: Any?,
        continuation: Any?,
    ): Any? =
        (
            create(
                scope as CoroutineScope,
                continuation as Continuation<*>,
            ) as StartupDelayJob
        ).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val obj = COROUTINE_SUSPENDED
        val i = LOGIN_CHKprivate
        if (i == 0) {
            result.getOrThrow()
            val integer = 7
            // The state is set before the emit starts, so a resume after suspension does not emit
            // again.
            LOGIN_CHKprivate = 1
            // Passing this as completion makes a suspended emit resume this object's
            // invokeSuspend.
            if ((suspend { MediaFlows.emitMediaEvent(integer) }).startCoroutineUninterceptedOrReturn(this) === obj) {
                return obj
            }
        } else if (i != 1) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        } else {
            // Rethrows a failure from the emit; otherwise control falls through to return Unit.
            result.getOrThrow()
        }
        return Unit
    }
}
