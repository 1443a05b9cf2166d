package app.recovery

import androidx.lifecycle.L_2
import androidx.lifecycle.M
import androidx.window.layout.h_2
import app.animation.PathInterpolators
import app.base.FailureState
import app.base.SaveStateHolder
import app.sylano.RecoveryListUpdate
import app.flow.FlowAbortedException
import app.home.HomeBannerCheckJob
import app.statussaver.recovery.MessagesUpdateContinuation
import app.transition.BoundsTransition
import app.transition.TransitionStarter
import app.transition.ViewTransition
import app.windowlayout.FoldablePaneLayout
import app.windowlayout.WindowLayoutHolder
import com.syneza.statussaver.models.gallery.MessageRecovery
import com.syneza.statussaver.ui.activities.main.HomeActivity
import com.syneza.statussaver.ui.activities.recoveryMessages.SylaNoActivity
import com.syneza.statussaver.ui.fragments.recovery.MessagesFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.withContext

/**
 * kind picks both the branch and the type that target and value are cast to. A mismatched pair
 * fails with ClassCastException on the first emit.
 */
class RecoveryFlowCollector(
    private val target: Any,
    private val kind: Int
) : kotlinx.coroutines.flow.FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val messages = value as List<MessageRecovery>
                // This keeps the first message for each tag, in its original order. For example,
                // tags a, b, a give the first a and then b.
                val filtered = messages.distinctBy { it.tag }
                val host = target as HomeViewModel
                host.messages.value = filtered
            }
            1 -> {
                val list = value as List<*>
                // An empty list skips the banner check.
                if (list.isNotEmpty()) {
                    val host = target as HomeActivity
                    withContext(Dispatchers.Main) {
                        HomeBannerCheckJob(null, host).invoke()
                    }
                }
            }
            2 -> {
                val messages = value as List<MessageRecovery>
                val activity = target as SylaNoActivity
                withContext(Dispatchers.Main) {
                    RecoveryListUpdate(activity, messages).invoke()
                }
            }
            3 -> {
                val feature = value as h_2
                val holder = target as WindowLayoutHolder
                val listener = holder.consumer
                // Without a consumer, the feature is dropped.
                if (listener != null) {
                    val layout = listener.layout as FoldablePaneLayout
                    layout.windowFeature = feature
                    val transition: ViewTransition = BoundsTransition()
                    transition.duration = 300L
                    transition.interpolator = PathInterpolators.create(0.2f, 0.0f, 0.0f, 1.0f)
                    TransitionStarter.beginDelayed(layout, transition)
                    layout.requestLayout()
                }
            }
            4 -> {
                val messages = value as List<MessageRecovery>
                val fragment = target as MessagesFragment
                // A fragment that is detached or has lost its binding is not updated.
                if (fragment.context != null && fragment.isAdded && fragment.binding != null) {
                    withContext(Dispatchers.Main) {
                        MessagesUpdateContinuation(fragment, messages).invoke()
                    }
                }
            }
            5 -> {
                val scope = target as M
                withContext(scope.b, L_2(scope, value, null) as suspend CoroutineScope.() -> Unit)
            }
            6 -> {
                (target as ProducerScope<Any?>).send(value)
            }
            7 -> {
                val holder = target as SaveStateHolder
                val currentState = holder.stateCache.getState()
                val isFailure = currentState is FailureState
                // A stored failure state is never overwritten.
                if (!isFailure) {
                    holder.update(true)
                }
            }
            else -> {
                (target as Ref.ObjectRef<Any?>).element = value
                throw FlowAbortedException(this)
            }
        }
    }
}
