/*
 * Watches a status directory and, whenever a file is moved into it, emits media event 8 through
 * MediaFlows from an IO coroutine. Other events are ignored, and nothing arrives until
 * startWatching is called.
 */
package com.syneza.statussaver.utils.fileObserver

import android.content.Context
import android.os.FileObserver
import app.status.MediaFlows
import app.status.StatusFiles
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import prefs.AppPreferences

class StatusObserver(var applicationContext: Context, var whatsApp: Boolean) :
    FileObserver(
        (if (whatsApp){
            if (StatusFiles.waStatusDir.exists())
                StatusFiles.waStatusDir
            else
                StatusFiles.waStatusAltDir
        } else{
            StatusFiles.waBusinessStatusDir
        }).toString(), 4095) {

    val preferences by lazy {
        AppPreferences()
    }

    override fun onEvent(p0: Int, p1: String?) {
        if (p0 == MOVED_TO){
            CoroutineScope(Dispatchers.IO).launch {
                MediaFlows.emitMediaEvent(8)
            }
        }
    }
}
