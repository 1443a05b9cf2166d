package media

import com.syneza.statussaver.ui.fragments.status.wa.VideosFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Started by the WhatsApp videos tab once its view exists: loads the status videos into the tab's
 * view model (the same load a pull-to-refresh starts).
 */
class FetchWhatsAppFilesSuspend(
    private val completion: Continuation<Unit>?,
    private val fragment: VideosFragment
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        fragment.viewModel.loadVideos(fragment.columnCount)
        return Unit
    }
}
