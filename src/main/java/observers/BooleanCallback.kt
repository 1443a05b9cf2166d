package observers

import app.bindings.RefreshListBinding
import app.utils.AppHelpers
import com.syneza.statussaver.ui.fragments.status.wa.AllWhatsAppMediaFragment
import com.syneza.statussaver.ui.fragments.status.wa.VideosFragment

/**
 * Observers of the WhatsApp status tabs that end by asking for the list's native ad ([adLoad]), as
 * the images tab does once loading finishes. Kind 2 (first the binding, then the "All" tab): the
 * all-media list replaces the tab's items. Kind 4 (first the videos tab, then its binding): the
 * WhatsApp status videos replace the tab's items. Both show the permission card only while no folder
 * is granted, as the Business tabs do.
 */
class BooleanCallback(
    private val kind: Int,
    private val first: Any,
    private val second: Any,
    private val adLoad: () -> Any?
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            2 -> {
                val binding = first as RefreshListBinding
                val fragment = second as AllWhatsAppMediaFragment
                AppHelpers.showTabItems(fragment.items, fragment.adapter, binding, value)
                AppHelpers.updateNoPermissionLayout(fragment, binding)
                adLoad()
            }

            4 -> {
                second as RefreshListBinding
                first as VideosFragment
                AppHelpers.showTabItems(first.items, first.adapter, second, value)
                AppHelpers.updateNoPermissionLayout(first, second)
                adLoad()
            }
        }
    }
}
