package mediaactions

import app.helpers.showLoader
import com.syneza.statussaver.ui.fragments.status.business.AllWBMediaFragment
import kotlinx.coroutines.delay

/** Calls [showLoader], waits 400 ms and then hides the loading dialog. */
suspend fun AllWBMediaFragment.hideLoaderAfterDelay() {
    showLoader()
    // The 400 ms pause keeps the loader visible before it is hidden.
    delay(400L)
    toggleLoadingDialog(false)
}
