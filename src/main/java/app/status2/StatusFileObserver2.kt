/*
 * Watches the status directory for source 1 with mask 4095 and acts only on files moved in. For
 * such a file it resolves the status file and runs prefsSetup on an IO coroutine, with
 * MediaFailureHandler attached to its completion. It then picks a message by extension and shows a
 * notification unless the path contains ".opus". Preferences are read through a lazily created
 * AppPreferences. Any exception in onEvent is swallowed silently.
 */
package app.status2

import android.content.Context
import android.os.FileObserver
import prefs.AppPreferences
import app.status.StatusFiles
import app.support.AppUtils
import com.syneza.statussaver.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StatusFileObserver2 : android.os.FileObserver {

    @JvmField
    val context: Context
    /**
     * Written into media.type when saveMediaJob stores a status.
     */
    val sourceType = 1
    private val prefsLazy: Lazy<AppPreferences> = lazy { AppPreferences() }

    @Suppress("DEPRECATION")
    constructor(applicationContext: Context) : super(StatusFiles.getStatusDir(1).toString(), 4095) {
        this.context = applicationContext
    }

    override fun onEvent(event: Int, path: String?) {
        try {
            // The auto-save preference, false when unset, which is passed to the completion
            // handler and chooses the notification below.
            val toast = prefsLazy.value.getBoolean("auto_save", false)
            var notifMsg = context.getString(R.string.new_status_available)
            if (event == FileObserver.MOVED_TO) {
                val statusFile = path?.let { StatusFiles.getStatusFile(it) }
                val job = CoroutineScope(Dispatchers.IO).launch {
                    prefsSetup()
                }

                // Runs after prefsSetup finishes, with the auto-save flag, this observer, the raw
                // path and the resolved status file.
                job.invokeOnCompletion(MediaFailureHandler(toast, this, path, statusFile))

                val shouldNotify = prefsLazy.value.getBoolean("new_status", false)
                // The type stays 0 with the generic message unless the path mentions ".jpg" (type
                // 0) or ".mp4" (type 1).
                var notificationType = 0

                if (path != null) {
                    // Substring match, so "a.jpg.tmp" is also treated as an image.
                    if (path.contains(".jpg")) {
                        notifMsg = context.getString(R.string.new_image_status_available)
                        notificationType = 0
                    } else if (path.contains(".mp4")) {
                        notifMsg = context.getString(R.string.new_video_status_available)
                        notificationType = 1
                    }
                }

                if (path != null && !path.contains(".opus")) {
                    // With auto-save on and new-status alerts off, this shows a "saved" notice of
                    // type 2. With alerts on, it shows the typed message whatever auto-save says.
                    // With both off, nothing is shown.
                    if (toast && !shouldNotify) {
                        val msg = context.getString(R.string.new_status_saved)
                        val notifTitle = context.getString(2132017341)
                        AppUtils.showRecoveredNotification(
                            context,
                            msg,
                            notifTitle,
                            false,
                            2
                        )
                    } else if (shouldNotify) {
                        val notifTitle = context.getString(2132017341)
                        AppUtils.showRecoveredNotification(
                            context,
                            notifMsg,
                            notifTitle,
                            false,
                            notificationType
                        )
                    }
                }
            }
        } catch (e: Exception) {
        }
    }
}
