package app.gallery.coroutines

import com.syneza.statussaver.ui.fragments.status.wa.SavedFragment

/**
 * Reload of the saved tab when it is shown again or a reload was left pending.
 */
object SavedStatusActions {
    @JvmStatic
    fun reloadSaved(fragment: SavedFragment) {
        fragment.refreshOnResume = false
        fragment.statusViewModel.loadSavedStatuses()
    }
}
