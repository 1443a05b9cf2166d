package mediaactions

import app.gallery.coroutines.openPreview
import com.syneza.statussaver.ui.fragments.status.business.SavedBusinessStatusFragment
import kotlinx.coroutines.delay

/** Opens the preview, then hides the loading dialog after 400 ms. */
suspend fun SavedBusinessStatusFragment.refreshSavedBusiness() {
    openPreview()
    // The dialog stays up 400 ms after the preview is requested.
    delay(400L)
    toggleLoadingDialog(false)
}
