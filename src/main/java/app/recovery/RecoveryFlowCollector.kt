/*
 * A single FlowCollector whose kind chooses what each emitted value updates and how target is
 * cast, so a target of the wrong type for its kind throws ClassCastException.
 */
package app.recovery

import app.sylano.RecoveryListUpdate
import app.home.HomeBannerCheckJob
import app.statussaver.recovery.MessagesUpdateContinuation
import com.syneza.statussaver.models.gallery.MessageRecovery
import com.syneza.statussaver.ui.activities.main.HomeActivity
import com.syneza.statussaver.ui.activities.recoveryMessages.SylaNoActivity
import com.syneza.statussaver.ui.fragments.recovery.MessagesFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.withContext

class RecoveryFlowCollector(
    private val target: Any,
    private val kind: Int
) : kotlinx.coroutines.flow.FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val messages = value as List<MessageRecovery>
                // distinctBy keeps the first message of each tag, so the owner gets one entry per
                // tag: tags a, a, b give two entries.
                val filtered = messages.distinctBy { it.tag }
                val host = target as HomeViewModel
                host.messages.value = filtered
            }
            1 -> {
                val list = value as List<*>
                // An empty list does nothing, while a non-empty one starts the banner check on the
                // main thread.
                if (list.isNotEmpty()) {
                    val host = target as HomeActivity
                    withContext(Dispatchers.Main) {
                        HomeBannerCheckJob(null, host).invoke(this, null)
                    }
                }
            }
            2 -> {
                val messages = value as List<MessageRecovery>
                val activity = target as SylaNoActivity
                // The activity's list is updated only after switching to the main thread.
                withContext(Dispatchers.Main) {
                    RecoveryListUpdate(activity, messages).run()
                }
            }
            // Kinds 3, 5 and 7 were library code merged into this class by R8 (SlidingPaneLayout's
            // fold tracking, LiveData's emit, a saved-state store), as was the last branch
            // (Flow.first's abort); nothing in the app builds those kinds, so 3, 5 and 7 keep no
            // body and the last only stores the value.
            3 -> {
            }
            4 -> {
                val messages = value as List<MessageRecovery>
                val fragment = target as MessagesFragment
                // The update runs only while the fragment is attached, has a context and still
                // holds its binding, so a list that arrives after the view is gone is dropped.
                if (fragment.context != null && fragment.isAdded && fragment.binding != null) {
                    withContext(Dispatchers.Main) {
                        MessagesUpdateContinuation(fragment, messages).invokeSuspend()
                    }
                }
            }
            5 -> {
            }
            // Forwards each value into the producer's channel, and send suspends while that
            // channel cannot take more.
            6 -> {
                (target as ProducerScope<Any?>).send(value)
            }
            7 -> {
            }
            else -> {
                (target as Ref.ObjectRef<Any?>).element = value
            }
        }
    }
}
