/*
 * Wraps an upstream flow by kind: kind 0 filters through WindowInfoCollector2, and other kinds
 * collect with catchImpl, passing any upstream failure to a recovery lambda held in extra.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.windowlayout

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catchImpl

class WindowInfoFlow<T>(
    val upstream: Flow<T>,
    val extra: Any?,
    val kind: Int,
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        when (kind) {
            0 -> {
                val handler = WindowInfoCollector2<T>(0, collector, extra as WindowLayoutHolder)
                upstream.collect(handler)
            }
            else -> {
                // catchImpl returns the upstream exception, or null when the upstream completed
                // normally, so recovery runs only on failure.
                val error = upstream.catchImpl(collector)
                if (error != null) {
                    val recovery = extra as suspend (FlowCollector<T>, Throwable) -> Unit
                    recovery.invoke(collector, error)
                }
            }
        }
    }
}
