/*
 * Watches the directory from StatusFiles.waImagesDir through BaseFileObserver, passing deletions
 * to deleteFile with the full path and responding to files moved in by calling copyFile.
 */
package com.syneza.statussaver.utils.fileObserver

import android.content.ContentValues.TAG
import android.content.Context
import android.os.FileObserver
import android.util.Log

import app.status.StatusFiles

class ImagesObserver(
    var context: Context
) : BaseFileObserver(StatusFiles.waImagesDir.toString(), context) {

    override fun onEventCreated(event: Int, path: String?) {
        when (event) {
            FileObserver.DELETE -> {
                // Here deleteFile receives the full path.
                deleteFile(path)
            }
            FileObserver.MOVED_TO->{
                try {
                    copyFile()
                }catch (e:Exception){
                    // A failed copyFile is attempted once more before the first exception is
                    // logged; an exception from this second attempt is not caught here.
                    copyFile()
                    Log.e(TAG, "$e")
                }
            }
        }
    }
}
