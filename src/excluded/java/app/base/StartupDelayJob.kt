package app.base

import O7.d_2
import P7.a_2
import Q7.i
import app.status.MediaFlows
import com.bumptech.glide.c_2
import i8.F_2

/**
 * Coroutine body that emits the value 7 through [MediaFlows.emitMediaEvent].
 */
class StartupDelayJob(
    label: Int,
    completion: d_2<Any?>?,
) : i(label, completion),
    (Any?, Any?) -> Any? {
    // Resume state: 0 before the emit, 1 after resuming from it
    var LOGIN_CHKprivate: Int = 0

    /**
     * Returns a fresh job whose state starts at 0, so each invoke emits 7 exactly once.
     */
    override fun create(
        value: Any?,
        completion: d_2<*>,
    ): d_2<*> = StartupDelayJob(2, completion)

    override fun invoke(
        scope: Any?,
        continuation: Any?,
    ): Any? =
        (
            create(
                scope as F_2,
                continuation as d_2<*>,
            ) as StartupDelayJob
        ).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val obj = a_2.COROUTINE_SUSPENDED
        val i = LOGIN_CHKprivate
        if (i == 0) {
            c_2.C(result)
            val _refreshSignal2 = MediaFlows.refreshSignal
            val integer = 7
            // The state is set to 1 before emitting, so a resume after suspension takes the branch
            // that returns Unit instead of emitting again.
            LOGIN_CHKprivate = 1
            // If the emit suspends, the marker is returned and this job is resumed later through
            // invokeSuspend with state 1.
            if (MediaFlows.emitMediaEvent(integer, this) === obj) {
                return obj
            }
        } else if (i != 1) {
            // Any state other than 0 or 1 means this ran without create/invoke setting it up.
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        } else {
            c_2.C(result)
        }
        return Unit
    }
}
