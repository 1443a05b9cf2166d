/*
 * Shows the download icon in a media row's selected or unselected form, choosing between two
 * drawable resources by a nullable flag.
 */
package app.recovery.ui

import app.utils.AppHelpers

internal class DownloadIconUpdater(
    private val selected: Boolean?,
    private val holder: MediaViewHolder,
) {
    fun update() {
        val binding = holder.binding
        // A null flag is treated the same as false.
        if (selected != null && selected) {
            AppHelpers.loadImageRes(binding.icDownload, 2131231510)
        } else {
            AppHelpers.loadImageRes(binding.icDownload, 2131231509)
        }
    }
}
