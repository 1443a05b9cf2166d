/*
 * Rebuilds the saved business status list on the IO dispatcher, then hands fragment.items to the
 * adapter, hides the progress dialog, and shows either the list or an empty pane asking the user
 * to pick a folder. Any exception is printed and swallowed, so the UI stays as it was at the
 * failing step.
 */
package app.gallery.coroutines

import android.view.View
import com.google.android.material.button.MaterialButton
import com.syneza.statussaver.R
import com.syneza.statussaver.models.gallery.Media
import com.syneza.statussaver.ui.fragments.status.business.SavedBusinessStatusFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun savedBusinessListUpdate(
    fragment: SavedBusinessStatusFragment,
    medias: ArrayList<Media>,
) {
    try {
        // The rebuild object is cast to a suspend block so that withContext runs it on IO. The
        // steps below read fragment.items only after that work has finished.
        @Suppress("UNCHECKED_CAST")
        withContext(
            Dispatchers.IO,
            SavedBusinessRebuildCoroutine(null, fragment, medias) as suspend CoroutineScope.() -> Any?
        )

        fragment.adapter.submitList(fragment.items)
        fragment.adapter.notifyDataSetChanged()
        fragment.toggleProgressDialog(false)

        // The adapter and dialog updates above still run when the view binding is gone. Only the
        // switch between the list and the empty pane needs the binding.
        if (fragment.binding == null)
            return@savedBusinessListUpdate

        if (fragment.items.isNotEmpty()) {
            fragment.binding?.pane!!.container.visibility = View.GONE
            fragment.binding?.recyclerViewTop!!.visibility = View.VISIBLE
        } else {
            fragment.binding?.recyclerViewTop!!.visibility = View.GONE
            fragment.binding?.pane!!.container.visibility = View.VISIBLE
            (fragment.binding?.pane!!.actionView as MaterialButton).setText(R.string.select_wa_folder)
            (fragment.binding?.pane!!.actionView as MaterialButton).setIconResource(R.drawable.icon_folder)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
