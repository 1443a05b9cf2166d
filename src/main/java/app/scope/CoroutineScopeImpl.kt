/*
 * A CoroutineScope that works with use or close: closing cancels the Job in its context, and does
 * nothing when the context holds no Job.
 */
package app.scope

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

@PublishedApi
internal class CoroutineScopeImpl(
    override val coroutineContext: CoroutineContext
) : CoroutineScope, AutoCloseable {
    override fun close() {
        coroutineContext[Job]?.cancel()
    }
}
