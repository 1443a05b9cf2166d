package app.recovery

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.gallery2.CacheRepository
import app.media.MediaRepository
import com.syneza.statussaver.models.gallery.MediaRecovery
import com.syneza.statussaver.models.gallery.MessageRecovery
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The recovery screens' view model: recovered messages from the database (one per chat tag) and
 * recovered media from the recovery folders. The coroutines of this package do its work.
 */
class HomeViewModel(val repository: MediaRepository) : ViewModel() {

    val messages = MutableLiveData<List<MessageRecovery>>()
    val actionLiveData = MutableLiveData<Int>()
    /** The recovered media last scanned; RecoveryMediaFragment shows each new list. */
    val mediaFlow = MutableStateFlow<List<MediaRecovery>>(emptyList())

    /** The media type picked for the recovered-media list; a new value reloads the list. */
    val mediaLiveData = MutableLiveData<Int>()

    /** The open chat's stored messages (SylaNoActivity). */
    val chatMessages = MutableStateFlow<List<MessageRecovery>>(emptyList())

    /** Keeps chatMessages up to date with the stored messages of the chat [tag]. */
    suspend fun updateMessageList(tag: String) {
        (repository as CacheRepository).database.messageDao().messagesByTag(tag).collect {
            chatMessages.value = it
        }
    }

    fun setMedia(list: List<MediaRecovery>) {
        mediaFlow.value = list
    }

    /**
     * Lists the recovered media of one app (1 WhatsApp, 2 Business, 3 GB) or, for any other
     * type, of all three.
     */
    fun loadMedia(type: Int, context: Context) {
        viewModelScope.launch { MediaScanCoroutine(type, context, this@HomeViewModel).invoke() }
    }

    /**
     * Keeps messages up to date with the database; whatsAppKind 0 lists every app.
     */
    fun loadStatuses(whatsAppKind: Int) {
        viewModelScope.launch { LoadMessagesCoroutine(this@HomeViewModel, whatsAppKind).invoke() }
    }

    /** The messages tab's name for loading the chat list of one app (0 for every app). */
    fun fetchMessages(whatsAppKind: Int) = loadStatuses(whatsAppKind)

    /** The chat list as a flow, for the messages tab's collectors. */
    val uiState: Flow<List<MessageRecovery>>
        get() = messages.asFlow()

    val messagesFlow: Flow<List<MessageRecovery>>
        get() = uiState

    fun deleteRecoveredMessages(messages: List<MessageRecovery>) {
        viewModelScope.launch { MessageListCoroutine(this@HomeViewModel, ArrayList(messages)).invoke() }
    }

    fun deleteMessage(messageRecovery: MessageRecovery) {
        viewModelScope.launch { DeleteMessageCoroutine(this@HomeViewModel, messageRecovery).invoke() }
    }

    /** Whether the open chat's messages are loading (FilterMessagesCoroutine); false lets the chat screen show its empty view. */
    val liveData = MutableLiveData<Boolean>()

    /** The open chat's messages, as the chat screen's collector reads them. */
    val flow: Flow<List<MessageRecovery>>
        get() = chatMessages
}
