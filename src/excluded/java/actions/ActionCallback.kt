package actions

import android.view.View
import app.bindings.RefreshListBinding
import com.syneza.statussaver.models.gallery.Media
import com.syneza.statussaver.ui.fragments.status.wa.AudioFragment
import com.syneza.statussaver.ui.fragments.status.wa.VideosFragment

/**
 * Observers of the WhatsApp status tabs; kind picks the tab. Kind 6: the videos tab's loading
 * flag drives its refresh spinner. Kind 7: the audio tab's voice statuses replace its list, which
 * shows only when not empty.
 */
class ActionCallback(
    private val kind: Int,
    private val binding: RefreshListBinding,
    private val fragment: Any
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            6 -> {
                fragment as VideosFragment
                binding.refreshRoot.isRefreshing = value as Boolean? == true
            }

            7 -> {
                val audioFragment = fragment as AudioFragment
                @Suppress("UNCHECKED_CAST")
                val files = value as List<Media>? ?: emptyList()
                audioFragment.items.clear()
                audioFragment.items.addAll(files)
                audioFragment.adapter.submitList(audioFragment.items)
                binding.refreshRoot.isRefreshing = false
                binding.recyclerView.visibility = if (files.isEmpty()) View.GONE else View.VISIBLE
            }
        }
    }
}
