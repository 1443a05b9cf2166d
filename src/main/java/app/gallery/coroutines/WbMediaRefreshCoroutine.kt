/*
 * Waits 1.3 s and continues only if the fragment is resumed with a reload pending. It then
 * refreshes the fragment, waits 0.4 s, hides the loading dialog and clears the flag.
 */
package app.gallery.coroutines

import com.syneza.statussaver.ui.fragments.status.business.AllWBMediaFragment
import app.config.AppConfig
import kotlinx.coroutines.delay

suspend fun WbMediaRefreshCoroutine(fragment: AllWBMediaFragment) {
    delay(1300)

    if (fragment.resumed && fragment.reloadPending) {
        AppConfig.notifyRefresh(fragment)
        delay(400)
        fragment.toggleLoadingDialog(false)
        fragment.reloadPending = false
    }
}
