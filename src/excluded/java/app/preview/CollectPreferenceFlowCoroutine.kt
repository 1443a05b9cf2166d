package app.preview

import app.status.MediaFlows
import com.syneza.statussaver.ui.activities.preview.StatusPreviewActivity
import kotlinx.coroutines.flow.collect

/**
 * Suspends for as long as the flow keeps emitting. Each emission is handed to HomeActionHandler.
 */
suspend fun collectPreferenceFlow(activity: StatusPreviewActivity) {
    MediaFlows.mediaListFlow.collect(HomeActionHandler(activity))
}
