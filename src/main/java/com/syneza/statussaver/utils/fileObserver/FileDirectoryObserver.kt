/*
 * Listens on the status directory for files moved into it and, for each such event, emits media
 * event 8 through MediaFlows on a new IO coroutine.
 */
package com.syneza.statussaver.utils.fileObserver

import android.os.FileObserver
import android.util.Log

import prefs.AppPreferences

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import app.status.MediaFlows
import app.status.StatusFiles

class FileDirectoryObserver : FileObserver(StatusFiles.waStatusDir.path, FileObserver.MOVED_TO) {

    val preferences : AppPreferences by lazy { AppPreferences() }

    override fun onEvent(event: Int, path: String?) {
        Log.e("event","event==>"+event)
        when(event) {
            FileObserver.MOVED_TO -> {
                 // Launching means onEvent, which FileObserver calls on its own thread, does not
                 // wait for the emit.
                 CoroutineScope(Dispatchers.IO).launch {
                     MediaFlows.emitMediaEvent(8)
             }
            }
        }
    }
}
