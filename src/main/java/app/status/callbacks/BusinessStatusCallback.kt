package app.status.callbacks

import androidx.lifecycle.lifecycleScope
import app.bindings.RefreshListBinding
import app.gallery.coroutines.imageDownloadDoneCoroutine
import com.syneza.statussaver.ui.fragments.status.business.AllWBMediaFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The business "All" tab's save callback. Kind 3: the selected statuses were saved to Downloads
 * (the result comes from the IO thread), so the wrap-up runs on the main thread.
 */
class BusinessStatusCallback(
    private val fragment: AllWBMediaFragment,
    private val binding: RefreshListBinding,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        if (kind == 3) {
            value as Boolean
            fragment.lifecycleScope.launch(Dispatchers.Main) { fragment.imageDownloadDoneCoroutine(binding) }
        }
    }
}
