/*
 * Gives one FlowCollector class three roles chosen by kind, and upstream and target are cast to
 * different types in each role, so the argument order passed at construction must match the kind.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.windowlayout

import androidx.window.layout.C_2
import androidx.window.layout.h_2
import app.utils2.WorkSpec
import app.worker.ExecutionContext
import app.worker.WorkerExecutor
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException

// kind 0 forwards the first h_2 feature of each layout info, kind 1 stops the flow at the
// first value the predicate accepts, any other kind hands the value to the executor.
class WindowInfoCollector2<T>(
    val kind: Int,
    val upstream: Any?,
    val target: Any?,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        when (kind) {
            0 -> {
                val info = value as C_2
                target as WindowLayoutHolder
                val data = info.a as Iterable<*>
                // Elements that are not h_2 are skipped, and if none match, nothing is emitted for
                // this value, so downstream only sees layouts that contain such a feature.
                val displayFeature = data.firstOrNull { it is h_2 } as? h_2
                if (displayFeature != null) {
                    (upstream as FlowCollector<Any?>).emit(displayFeature)
                }
            }
            1 -> {
                val predicate = upstream as suspend (T) -> Boolean
                val matches = predicate(value)
                if (matches == true) {
                    (target as Ref.ObjectRef<T?>).element = value
                    // The exception carries this collector as its owner, which lets the catching
                    // side tell its own abort from one thrown by another collector.
                    throw AbortFlowException(this)
                }
            }
            else -> {
                val context = value as ExecutionContext
                upstream as WorkerExecutor
                target as WorkSpec
                // Each emitted ExecutionContext causes one execute call for the same WorkSpec.
                upstream.execute(target, context)
            }
        }
    }
}
