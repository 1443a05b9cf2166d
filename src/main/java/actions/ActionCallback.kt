package actions

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import app.bindings.PagerHolderBinding
import app.bindings.RefreshListBinding
import app.preview.SaveMediaAction
import app.utils.AppHelpers
import com.syneza.statussaver.R
import com.syneza.statussaver.models.gallery.Media
import com.syneza.statussaver.ui.activities.preview.StatusPreviewActivity
import com.syneza.statussaver.ui.fragments.status.wa.AudioFragment
import com.syneza.statussaver.ui.fragments.status.wa.VideosFragment
import java.io.File

/**
 * Observers of the WhatsApp status tabs and callbacks of the status preview; kind picks which. Kind 6: the videos tab's loading
 * flag drives its refresh spinner. Kind 7: the audio tab's voice statuses replace its list, which
 * shows only when not empty. Kind 3: the repost dialog's choice (1 WhatsApp, 2 Business, 3 GB)
 * sends the preview's item to that app. Kind 4: whether the preview's item is already saved
 * goes to SaveMediaAction.
 */
class ActionCallback(
    private val kind: Int,
    private val binding: Any,
    private val fragment: Any
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            3 -> {
                val activity = binding as StatusPreviewActivity
                val media = fragment as Media
                val share = Intent(Intent.ACTION_SEND)
                share.type = if (media.isVideo()) "video/*" else "image/*"
                // A saved copy on disk goes through the FileProvider, like the share button.
                val path = media.path
                val uri = if (!path.isNullOrEmpty() && File(path).exists()) {
                    AppHelpers.getFileProviderUri(activity, File(path))
                } else {
                    Uri.parse(media.uri)
                }
                share.putExtra(Intent.EXTRA_STREAM, uri)
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                share.setPackage(
                    when (value) {
                        2 -> "com.whatsapp.w4b"
                        3 -> "com.gbwhatsapp"
                        else -> "com.whatsapp"
                    }
                )
                try {
                    activity.startActivity(share)
                } catch (e: Exception) {
                    e.printStackTrace()
                    Toast.makeText(activity, activity.getString(R.string.no_app_installed), Toast.LENGTH_SHORT).show()
                }
            }

            4 -> SaveMediaAction(value as Boolean?, binding as StatusPreviewActivity, fragment as PagerHolderBinding).invoke()

            6 -> {
                fragment as VideosFragment
                binding as RefreshListBinding
                binding.refreshRoot.isRefreshing = value as Boolean? == true
            }

            7 -> {
                val audioFragment = fragment as AudioFragment
                AppHelpers.showTabItems(audioFragment.items, audioFragment.adapter, binding as RefreshListBinding, value)
            }
        }
    }
}
