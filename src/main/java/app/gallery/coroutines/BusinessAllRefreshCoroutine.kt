package app.gallery.coroutines

import app.status.MediaFlows

/** After a WB save: tells the media collectors that [event] changed so their lists reload. */
class BusinessAllRefreshCoroutine(private val event: Int) {
    suspend operator fun invoke() {
        MediaFlows.emitMediaEvent(event)
    }
}
