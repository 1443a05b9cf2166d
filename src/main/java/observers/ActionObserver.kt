package observers

import app.recovery.HomeViewModel
import com.syneza.statussaver.ui.fragments.recovery.MessagesFragment

/**
 * Observes the recovery screen's filter chip (the position posted into actionLiveData: 0 every
 * app, 1 WhatsApp, 2 Business, 3 GB). The messages tab (kind 5) keeps the chosen app as its fetch
 * argument and loads that app's chats.
 */
class ActionObserver(
    val kind: Int,
    val fragment: MessagesFragment,
    val viewModel: HomeViewModel
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        fragment.pendingCount = position
        viewModel.fetchMessages(position)
    }
}
