package com.syneza.statussaver.utils.fileObserver

import android.os.FileObserver
import android.util.Log

import ed.b_2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import yc.g_2
import yc.i_2

/**
 * Only MOVED_TO is in the mask.
 */
class FileDirectoryObserver : FileObserver(i_2.e_3, FileObserver.MOVED_TO) {

    val preferences : b_2 by lazy { b_2() }

    override fun onEvent(event: Int, path: String?) {
        Log.e("event","event==>"+event)
        when(event) {
            FileObserver.MOVED_TO -> {
                 // emit suspends, so it runs in a coroutine on the IO dispatcher.
                 CoroutineScope(Dispatchers.IO).launch {
                     g_2.a.emit(8)
             }
            }
        }
    }
}
