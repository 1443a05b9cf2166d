/*
 * Scans the top level of a user-picked document tree for an entry whose name contains
 * "com.whatsapp", then passes that entry, or null when none matches, to
 * grantFolderPermissionSuspend on the main dispatcher.
 */
package app.home.actions

import android.net.Uri
import android.util.Log
import androidx.documentfile.provider.DocumentFile
import com.syneza.statussaver.ui.activities.main.HomeActivity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun findWhatsAppSuspend(activity: HomeActivity, folderUri: Uri) {
    try {
        val docFile = DocumentFile.fromTreeUri(activity, folderUri)!!
        val folder = docFile.listFiles().find { item ->
            val path = item.name
            path != null && path.contains("com.whatsapp")
        }
        withContext(Dispatchers.Main) {
            grantFolderPermissionSuspend(folder, activity, folderUri)
        }
    } catch (e: CancellationException) {
        // Rethrown so that coroutine cancellation is not swallowed by the general catch below.
        throw e
    } catch (e: Exception) {
        // Failures while reading the picked folder are logged
        Log.e("findWhatsApp", "Reading the picked folder failed", e)
    }
}
