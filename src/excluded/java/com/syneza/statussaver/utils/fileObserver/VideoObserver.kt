/*
 * Reacts to events in the StatusFiles.waVideoDir directory: a file moved in triggers copyFile, and
 * a deletion passes the affected path to deleteFile.
 */
package com.syneza.statussaver.utils.fileObserver

import android.content.Context
import android.os.FileObserver
import android.util.Log
import app.status.StatusFiles

class VideoObserver(private val context: Context): BaseFileObserver(StatusFiles.waVideoDir.path, context) {
    override fun onEventCreated(event: Int, path: String?) {
        when(event){
            FileObserver.MOVED_TO -> {
                Log.e("MOVED_TO","MOVED_TO")
                // The moved file's path is not passed here.
                copyFile()
            }
            FileObserver.DELETE -> {
                deleteFile(path)
            }
        }
    }
}
