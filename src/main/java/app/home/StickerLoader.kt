/*
 * Marks the sticker screen as not saveable, then runs StickerTraySaveTask through runSafely with
 * the current save flag and a kind-1 StickerStatusHandler.
 */
package app.home

import app.status.runSafely
import app.status.StickerTraySaveTask
import com.syneza.statussaver.ui.activities.main.StickersDetailActivity
import kotlinx.coroutines.CoroutineScope

class StickerLoader(private val activity: StickersDetailActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.updateSaveState(false)

        // The !! throws if saveFlag holds no value yet.
        val autoCopy = activity.saveFlag.value!!
        val handler = StickerStatusHandler(activity, 1)
        runSafely(StickerTraySaveTask(activity, autoCopy, handler))
    }
}
