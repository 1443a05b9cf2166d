package app.status.callbacks

import app.bindings.RefreshListBinding
import androidx.lifecycle.lifecycleScope
import app.gallery.coroutines.SaveAllImagesCompletion
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.syneza.statussaver.ui.fragments.status.wa.AllWhatsAppMediaFragment

/**
 * The "All" status tab's callbacks, as the business "All" tab does them. Kind 0 (binding first):
 * the scan flag drives the refresh spinner. Kind 1: a finished load stops the spinner and shows
 * the tab's items. Kind 2: the selected statuses were saved; SaveAllImagesCompletion ends the batch.
 */
class WhatsAppMediaCallback(
    private val fragment: AllWhatsAppMediaFragment,
    private val binding: RefreshListBinding,
    private val kind: Int
) : (Any?) -> Unit {

    constructor(binding: RefreshListBinding, fragment: AllWhatsAppMediaFragment) : this(fragment, binding, 0)

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> binding.refreshRoot.isRefreshing = value as Boolean? == true
            1 -> {
                binding.refreshRoot.isRefreshing = false
                fragment.adapter.submitList(fragment.items)
            }
            // The result comes from the IO thread, so the wrap-up runs on the main thread.
            2 -> fragment.lifecycleScope.launch(Dispatchers.Main, block = SaveAllImagesCompletion(binding, fragment))
        }
    }
}
