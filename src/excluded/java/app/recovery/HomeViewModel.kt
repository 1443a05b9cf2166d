package app.recovery

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.media.MediaRepository
import com.syneza.statussaver.models.gallery.MediaRecovery
import com.syneza.statussaver.models.gallery.MessageRecovery
import kotlinx.coroutines.launch

/**
 * The recovery screens' view model: recovered messages from the database (one per chat tag) and
 * recovered media from the recovery folders. The coroutines of this package do its work.
 */
class HomeViewModel(val repository: MediaRepository) : ViewModel() {

    val messages = MutableLiveData<List<MessageRecovery>>()
    val media = MutableLiveData<List<MediaRecovery>>()

    fun setMedia(list: List<MediaRecovery>) {
        media.value = list
    }

    /**
     * Keeps messages up to date with the database; whatsAppKind 0 lists every app.
     */
    fun loadStatuses(whatsAppKind: Int) {
        viewModelScope.launch { LoadMessagesCoroutine(this@HomeViewModel, whatsAppKind).invoke() }
    }

    fun deleteMessage(messageRecovery: MessageRecovery) {
        viewModelScope.launch { DeleteMessageCoroutine(this@HomeViewModel, messageRecovery).invoke() }
    }
}
