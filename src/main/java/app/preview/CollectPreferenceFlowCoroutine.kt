package app.preview

import app.status.MediaFlows
import com.syneza.statussaver.ui.activities.preview.StatusPreviewActivity
import kotlinx.coroutines.flow.collect

/**
 * Suspends for as long as the flow keeps emitting. Each emission becomes the preview's list and
 * start position.
 */
suspend fun collectPreferenceFlow(activity: StatusPreviewActivity) {
    MediaFlows.mediaListFlow.collect { state ->
        activity.mediaList.clear()
        activity.mediaList.addAll(state.list)
        activity.position = state.position
    }
}
