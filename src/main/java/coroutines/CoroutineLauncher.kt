package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Starts the app's background jobs with kotlinx.coroutines. The five-argument launch keeps the
 * shape of the compiled calls (context or null, start index, job, mask of defaulted arguments),
 * so the Java callers and the job classes that implement the suspend function type can use it.
 */
object CoroutineLauncher {

    @JvmStatic
    fun createScope(context: CoroutineContext): CoroutineScope = CoroutineScope(context)

    @JvmStatic
    fun launch(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job =
        scope.launch(block = block)

    /** Bit 1 of [mask] means the context is defaulted, bit 2 the start mode. */
    @JvmStatic
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: Int,
        block: Function2<CoroutineScope, Continuation<Unit>, Any?>,
        mask: Int
    ): Job {
        val launchContext = if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context
        val launchStart = if (mask and 2 != 0) CoroutineStart.DEFAULT else CoroutineStart.values()[start]
        @Suppress("UNCHECKED_CAST")
        return scope.launch(launchContext, launchStart, block as suspend CoroutineScope.() -> Unit)
    }
}
