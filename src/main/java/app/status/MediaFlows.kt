/*
 * Holds app-wide flows: a shared flow for refresh events, and state flows for a positioned media
 * list and a recovery item. Each state is replaced as a whole value.
 */
package app.status

import com.syneza.statussaver.models.gallery.Media
import com.syneza.statussaver.models.gallery.MediaRecovery
import java.io.Serializable
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow

object MediaFlows {

    /**
     * With no replay or buffer, emit suspends until every current subscriber has the event, and an
     * event sent with no subscribers is lost.
     */
    private val _refreshSignal = MutableSharedFlow<Serializable?>()
    val refreshFlow = _refreshSignal.asSharedFlow()

    private val _mediaListState = MutableStateFlow(MediaListWithPosition())
    val mediaListFlow = _mediaListState

    private val _recoveryState = MutableStateFlow(MediaRecovery())
    val recoveryFlow = _recoveryState

    fun pushMediaList(position: Int, mediaList: List<Media>) {
        _mediaListState.value = MediaListWithPosition(
            list = mediaList, position = position
        )
    }

    suspend fun emitMediaEvent(event: Serializable) {
        _refreshSignal.emit(event)
    }

}
