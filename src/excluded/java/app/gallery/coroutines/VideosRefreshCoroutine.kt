package app.gallery.coroutines

import com.syneza.statussaver.ui.fragments.status.wa.VideosFragment
import kotlinx.coroutines.delay
import app.actions.FragmentActions

suspend fun VideosRefreshCoroutine(fragment: VideosFragment) {
    delay(1300)

    // Runs after a 1.3 s wait, and only if still resumed with a load pending. The flag is then
    // cleared.
    if (fragment.resumed && fragment.pendingLoad) {
        FragmentActions.showLoading(fragment)
        delay(400)
        fragment.toggleLoadingDialog(false)
        fragment.pendingLoad = false
    }
}
