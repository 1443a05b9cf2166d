package com.syneza.statussaver.utils.fileObserver

import android.content.Context
import android.os.FileObserver
import ed.Preferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import yc.MediaPaths
import yc.StatusRefresher

class StatusObserver(var applicationContext: Context, var whatsApp: Boolean) :
    FileObserver(
        (if (whatsApp){
            /**
             * Chosen once at construction; if the primary directory appears later, this observer
             * keeps watching the fallback.
             */
            if (MediaPaths.statusDirectory.exists())
                MediaPaths.statusDirectory
            else
                MediaPaths.statusDirectoryFallback
        } else{
            MediaPaths.businessStatusDirectory
        }).toString(), 4095) {

    val preferences by lazy {
        Preferences()
    }

    override fun onEvent(p0: Int, p1: String?) {
        // Only files moved into the directory trigger a refresh; every other event is ignored.
        if (p0 == MOVED_TO){
            CoroutineScope(Dispatchers.IO).launch {
                StatusRefresher.refresh(updates = 8)
            }
        }
    }
}
