/*
 * Click action for the preview's download row. If the file is known to exist already, it shows the
 * dialog or an "already exist" snackbar, depending on activity.lazyFlag. Otherwise, when lazyFlag
 * is false, it saves the current media, logs analytics, bumps the saved count and marks the row as
 * saved. It then records the media in the local database on the activity's lifecycle scope and
 * picks between a rating dialog and an interstitial. Exceptions anywhere end the click silently.
 */
package app.preview

import android.os.Build
import androidx.lifecycle.lifecycleScope
import prefs.AppPreferences
import app.status.MediaFlows
import app.status.saveStatusToDownloads
import app.status.StatusFiles
import app.analytics.logEvent
import com.welsavel.adsmanager.advanced.getRemoteBoolean
import com.syneza.statussaver.R
import com.syneza.statussaver.databinding.ActivityPreviewMediaBinding
import com.syneza.statussaver.ui.activities.preview.StatusPreviewActivity
import com.syneza.statussaver.utils.localdb.AppDatabase
import kotlinx.coroutines.launch
import java.io.File

class SaveMediaAction(
    private val alreadyExists: Boolean?,
    private val activity: StatusPreviewActivity,
    private val binding: ActivityPreviewMediaBinding
) : () -> Unit {
    override fun invoke() {
        val lazy = try {
            // A null alreadyExists is treated as not existing, so the save path runs.
            if (alreadyExists != null && alreadyExists == true) {
                if (activity.lazyFlag) {
                    activity.showDialog()
                } else {
                    StatusFiles.showSnackbar(
                        activity.getString(R.string.already_exist),
                        binding.include4.layourDownload,
                        true
                    )
                }
                return
            }
            // The flag becomes the try's value; when it is true nothing is saved.
            activity.lazyFlag
        } catch (e: Exception) {
            return
        }

        if (!lazy) {
            try {
                // Android R is API 30; older versions save through StatusFiles with the root view
                // instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    activity.saveStatusToDownloads(
                        activity.currentMedia,
                        { }
                    )
                } else {
                    StatusFiles.saveStatus(
                        binding.root,
                        activity.currentMedia,
                        { }
                    )
                }

                val media = activity.currentMedia
                when {
                    media.isVideo() -> logEvent("Video_Open_Download", "Video_Open_Download")
                    media.isImage() -> logEvent("Image_Open_Download", "Image_Open_Download")
                    else -> logEvent("Audio_Open_Download", "Audio_Open_Download")
                }

                logEvent("fo_open_status_download", "fo_open_status_download")

                // Incremented right after the save call, so the first save reads 1 in the rating
                // checks below.
                val saveCount = AppPreferences.getSavedCount() + 1
                AppPreferences.setSavedCount(saveCount)

                binding.include4.imageView.setImageResource(R.drawable.ic_check_mark)
                binding.include4.titleView.setText(activity.getString(R.string.saved_text))

                StatusFiles.showSnackbar(
                    activity.getString(R.string.file_saved_in_gallery),
                    binding.root,
                    true
                )

                // Runs on the activity's lifecycle scope, so the database write is cancelled if
                // the activity is destroyed first.
                activity.lifecycleScope.launch {
                    val file = File(StatusFiles.statusDownloadPath, activity.currentMedia.name)
                    // If the saved copy exists, both uri and path point to it; otherwise path
                    // falls back to the original uri.
                    if (file.exists()) {
                        activity.currentMedia.uri = file.absolutePath
                        activity.currentMedia.path = file.absolutePath
                    } else {
                        activity.currentMedia.path = activity.currentMedia.uri
                    }

                    // The record's time is the moment of saving, not the original file's time.
                    activity.currentMedia.lastModifiedTime = System.currentTimeMillis()
                    val db = AppDatabase.getInstance(activity).statusDao()
                    db.insertAndGetId(activity.currentMedia)

                    MediaFlows.emitMediaEvent(1)
                }

                var isRated = false
                // A missing key counts as not rated.
                if (AppPreferences.preferences!!.all.containsKey("is_rated")) {
                    isRated = AppPreferences.preferences!!.getBoolean("is_rated", false)
                }

                // Ask for a rating on the first save and on every fifth save after it
                if (isRated) {
                    // Rated users never see the rating dialog; the interstitial still depends on
                    // the remote flag.
                    if (getRemoteBoolean("show_save_inter_ad")) {
                        activity.maybeShowSaveInterAd()
                    }
                } else if (AppPreferences.getSavedCount() == 1) {
                    activity.showRateUsDialog()
                } else if ((AppPreferences.getSavedCount() - 1) % 5 == 0) {
                    activity.showRateUsDialog()
                } else if (getRemoteBoolean("show_save_inter_ad")) {
                    activity.maybeShowSaveInterAd()
                }
            } catch (e: Exception) {
            }
        }
    }
}
