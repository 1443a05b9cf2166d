/*
 * Keeps an AnimationFragment's adapter in step with MediaFlows.refreshFlow, passing each Int to
 * refreshAdapter until the calling coroutine is cancelled.
 */
package app.emojis

import app.status.MediaFlows
import com.syneza.statussaver.ui.fragments.stickers.AnimationFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance

suspend fun launchAnimationRefresh(fragment: AnimationFragment) {



    MediaFlows.refreshFlow.filterIsInstance<Int>().collectLatest{refreshAdapter(it, fragment)}
}
