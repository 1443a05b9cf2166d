package app.recovery

import com.syneza.statussaver.models.gallery.MessageRecovery
import kotlinx.coroutines.flow.FlowCollector

/** FilterMessagesCoroutine's onStart: the chat's messages are loading. */
class MessagesStartAction(private val owner: HomeViewModel) {
    suspend fun invoke(collector: FlowCollector<List<MessageRecovery>>) {
        owner.liveData.postValue(true)
    }
}

/** FilterMessagesCoroutine's catch (kind 0, the chat query): the error ends loading. */
class MessagesErrorAction(private val owner: HomeViewModel, private val kind: Int) {
    suspend fun invoke(collector: FlowCollector<List<MessageRecovery>>, cause: Throwable) {
        owner.liveData.postValue(false)
    }
}

/** FilterMessagesCoroutine's collectLatest: each new list becomes the open chat's messages and loading ends. */
class MessagesCollectAction(private val owner: HomeViewModel) {
    suspend fun invoke(messages: List<MessageRecovery>) {
        owner.chatMessages.value = messages
        owner.liveData.postValue(false)
    }
}
