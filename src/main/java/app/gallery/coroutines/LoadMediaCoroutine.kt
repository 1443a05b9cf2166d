/*
 * Fills the saved-media screen, showing either the grid or an empty pane that offers a create
 * action.
 */
package app.gallery.coroutines

import android.view.View
import com.google.android.material.button.MaterialButton
import com.syneza.statussaver.R
import com.syneza.statussaver.models.gallery.Media
import com.syneza.statussaver.ui.fragments.status.wa.SavedFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads on IO, then updates the adapter and views on the caller's context. Any exception is
 * printed and swallowed, and the progress dialog is closed if loading fails.
 */
suspend fun SavedFragment.loadMediaCoroutine(savedList: ArrayList<Media>)=
    try {
        // The loader is cast to a coroutine block so withContext runs it on the IO dispatcher; the
        // adapter and view steps below start only after it returns.
        @Suppress("UNCHECKED_CAST")
        withContext(
            Dispatchers.IO,
            SavedMediaLoader(null, this, savedList) as suspend CoroutineScope.() -> Any?
        )

        adapter.submitList(savedFiles)
        // A full data-set refresh follows the submit so every visible row is rebound.
        adapter.notifyDataSetChanged()
        toggleProgressDialog(false)
        // The visibility switch is skipped when binding is null, although the adapter and dialog
        // are still updated.
        binding?.let {
            // With items, the empty pane hides and the grid shows; with none, the grid hides and
            // the pane shows a create button with the editor icon.
            if (savedFiles.isNotEmpty()) {
                (it.pane.contentView as View).visibility = View.GONE
                it.recyclerViewTop.visibility = View.VISIBLE
            } else {
                it.recyclerViewTop.visibility = View.GONE
                (it.pane.contentView as View).visibility = View.VISIBLE
                (it.pane.actionView as MaterialButton).setText(R.string.create)
                it.pane.actionView.setIconResource(R.drawable.editor)
            }
        }

    }catch (e: Exception) {
        toggleProgressDialog(false)
        e.printStackTrace()
    }
