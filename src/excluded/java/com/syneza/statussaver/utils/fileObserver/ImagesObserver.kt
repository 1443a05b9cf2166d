package com.syneza.statussaver.utils.fileObserver

import android.content.ContentValues.TAG
import android.content.Context
import android.os.FileObserver
import android.util.Log

import yc.i_2

class ImagesObserver(
    var context: Context
) : BaseFileObserver(i_2.g.toString(), context) {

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
                    copyFile()
                    Log.e(TAG, "$e")
                }
            }
        }
    }
}
