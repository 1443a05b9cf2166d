package app.recovery

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.media.MediaRepository
import com.syneza.statussaver.models.gallery.Media
import kotlinx.coroutines.launch

/**
 * The home screen's statuses of the chosen WhatsApp, listed from its status folder.
 */
class HomeViewModel(private val getFilesUseCase: MediaRepository) : ViewModel() {

    val statuses = MutableLiveData<List<Media>>()

    fun loadStatuses(type: Int) {
        viewModelScope.launch {
            getFilesUseCase.loadFilesByType(type, "") { statuses.postValue(it) }
        }
    }
}
