/*
 * Starts StickerLoader as an async child of the given scope and suspends until it finishes; await
 * rethrows any failure to the caller.
 */
package app.home

import com.syneza.statussaver.ui.activities.main.StickersDetailActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class StickerLoadRunner(private val activity: StickersDetailActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val job = scope.async(block = StickerLoader(activity))
        job.await()
    }
}
