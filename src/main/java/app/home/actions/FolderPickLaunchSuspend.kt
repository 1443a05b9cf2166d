/*
 * Runs the folder scan in findWhatsAppSuspend on the IO dispatcher, because listing the tree reads
 * through the content resolver.
 */
package app.home.actions

import android.net.Uri
import com.syneza.statussaver.ui.activities.main.HomeActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun folderPickLaunchSuspend(activity: HomeActivity, folderUri: Uri) {
    withContext(Dispatchers.IO) {
        findWhatsAppSuspend(activity, folderUri)
    }
}
