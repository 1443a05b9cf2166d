package app.gallery.coroutines

import com.syneza.statussaver.ui.fragments.status.wa.VideosFragment
import kotlinx.coroutines.delay
import app.fragments.FragmentActions

suspend fun VideosRefreshCoroutine(fragment: VideosFragment) {
    delay(1300)

    // Runs after a 1.3 s wait, and only if still in the foreground with a load pending. The flag is then
    // cleared.
    if (fragment.isForeground && fragment.pendingLoad) {
        FragmentActions.notifyRefresh(fragment)
        delay(400)
        fragment.toggleLoadingDialog(false)
        fragment.pendingLoad = false
    }
}
