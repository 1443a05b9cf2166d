package app.recovery

import androidx.lifecycle.MutableLiveData
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Started by the status-type dialog (ClickDispatcher 1) when WhatsApp or GB is chosen: the chosen
 * type goes to searchResults, whose observers on the recovery screens drop their selection.
 */
class ModeSwitchTask(
    private val tabIndex: Int,
    private val viewModel: RecoveryViewModel,
    private val completion: Continuation<Unit>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        (viewModel.searchResults as MutableLiveData<Any?>).postValue(tabIndex)
        return Unit
    }
}
