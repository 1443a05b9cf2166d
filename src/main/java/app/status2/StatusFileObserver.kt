/*
 * Watches one status directory and acts when a file is moved into it. It starts preference setup
 * on an IO coroutine and attaches MediaFailureHandler, which auto-saves the file once that
 * coroutine ends. It may also post a notification. Preferences come from prefsLazy, which is built
 * on first use through PrefsProviderLambda.
 */
package app.status2

import android.content.Context
import android.os.FileObserver
import app.status.StatusFiles
import app.support.AppUtils
import com.syneza.statussaver.R
import coroutines.CoroutineLauncher
import kotlinx.coroutines.Dispatchers

class StatusFileObserver(
    applicationContext: Context
) : FileObserver(StatusFiles.getStatusDir(2).toString(), FileObserver.ALL_EVENTS) {

    val appContext = applicationContext
    val mode = 2
    val prefsLazy = lazy(PrefsProviderLambda.PROVIDER)


    override fun onEvent(event: Int, path: String?) {
        // auto_save is read before the event type is checked, and its value is passed into the
        // handler, so a later change of the setting does not affect this file.
        val autoSave = prefsLazy.value.getBoolean("auto_save", false)
        var title = appContext.getString(R.string.new_status_available)


        if (event == MOVED_TO) {

            val file = path?.let { StatusFiles.getStatusFile(it) }

            CoroutineLauncher.launch(CoroutineLauncher.createScope(Dispatchers.IO)) {
                sharedPrefsInit()
            }.invokeOnCompletion(MediaFailureHandler(autoSave, path, this, file))

            val saved = prefsLazy.value.getBoolean("new_status", false)
            // The type stays 0 and the title stays generic for any path not ending in .jpg or
            // .mp4.
            var type = 0

            // pick the notification title and type from the file extension
            if (path != null) {
                if (path.endsWith(".jpg")) {
                    title = appContext.getString(R.string.new_image_status_available)
                    type = 0
                } else if (path.endsWith(".mp4")) {
                    title = appContext.getString(R.string.new_video_status_available)
                    type = 1
                }
            }

            if (path != null && !path.endsWith(".opus")) {
                // With auto-save on and new_status off, the saved notice is shown; otherwise a
                // notice appears only when new_status is on.
                if (autoSave && !saved)
                    AppUtils.showHomeNotification(appContext,
                        appContext.getString(R.string.new_status_saved),
                        appContext.getString(R.string.whatsapp_business_status),
                        false, 2, 2
                    )
                else if (saved) {
                    AppUtils.showHomeNotification(appContext,
                        title, appContext.getString(R.string.whatsapp_business_status), false, type, 2
                    )
                }
            }
        }
    }
}
