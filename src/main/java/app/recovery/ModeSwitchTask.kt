package app.recovery

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Started by the status-type dialog (ClickDispatcher 1) when WhatsApp or GB is chosen: deleteResult
 * gets whether the chosen type is Business (the dialog sets true itself for Business), so the
 * Business tabs observing it redraw.
 */
class ModeSwitchTask(
    private val tabIndex: Int,
    private val viewModel: RecoveryViewModel,
    private val completion: Continuation<Unit>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        viewModel.deleteResult.postValue(tabIndex == 2)
        return Unit
    }
}
