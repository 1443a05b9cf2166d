/*
 * Handles a download tap on a media row. If alreadyExists is exactly true, a snackbar is shown. If
 * it is false or null, an event is logged, the icon switches to a progress drawable and "download"
 * is reported for the position.
 */
package app.recovery.ui

import app.status.StatusFiles
import app.utils.AppHelpers
import app.analytics.logEvent
import com.syneza.statussaver.R

class DownloadStatusCoroutine(
    val alreadyExists: Boolean?,
    val holder: MediaViewHolder,
    val position: Int
) {
    fun invoke(){
        if (alreadyExists == true) {
            StatusFiles.showSnackbar(holder.context.getString(R.string.already_exist), holder.binding.root, false)
        } else {
            logEvent("fo_download_status", "fo_download_status")
            AppHelpers.loadImageRes(holder.binding.icDownload, R.drawable.ic_progress)
            holder.onMediaSelectedListener.onItemAction(position, "download")
        }
    }
}
