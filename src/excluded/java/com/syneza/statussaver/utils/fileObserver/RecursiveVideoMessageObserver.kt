/*
 * Watches a directory tree for files moved in or deleted, and keeps copies of moved-in files in
 * app storage. startWatching walks the tree once and creates one inner FileObserver per folder.
 * Each inner observer prefixes its folder path and hands the event to the outer observer's
 * onEvent. A MOVED_TO event copies the file into filesDir/recovery/savedMedia on an IO coroutine,
 * reading it through a URI when baseUri is set. A DELETE event passes the file name to deleteFile.
 * stopWatching has to run before startWatching can build the observers again.
 */
package com.syneza.statussaver.utils.fileObserver

import android.content.Context
import android.net.Uri
import android.os.FileObserver
import android.util.Log

import fileutils.getFileFromUri

import java.io.File
import java.util.ArrayList
import java.util.Stack

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RecursiveVideoMessageObserver(
    var context: Context,
    var mPath: String,
    var baseUri: String? = null,
    var mMask: Int = FileObserver.ALL_EVENTS
) :
    BaseFileObserver(mPath, context) {
    /**
     * Null while not watching; this also makes a second startWatching call return without doing
     * anything.
     */
    private var mObservers: MutableList<VideoFileObserver>? = null

    override fun onEventCreated(event: Int, path: String?) {
        if (event == FileObserver.MOVED_TO) {
            startAutoSave(path)
        } else if (event == FileObserver.DELETE) {
            Log.i("RecursiveFileObserver", "DELETE: $path")
            deleteFile(File(path.toString()).name)
        }
    }

    override fun startWatching() {
        if (mObservers != null) return
        mObservers = ArrayList()
        // Depth-first walk with an explicit stack: each popped folder gets an observer, then its
        // subfolders are pushed.
        val stack = Stack<String>()
        stack.push(mPath)
        // Walk the directory tree and watch every folder in it.
        while (!stack.isEmpty()) {
            val parent = stack.pop()
            val path = parent
            (mObservers as ArrayList<VideoFileObserver>).add(
                VideoFileObserver(
                    path,
                    mMask
                )
            )
            // listFiles returns null for a path that is not a readable folder, so its children are
            // skipped while its observer stays in the list.
            val files = File(parent).listFiles() ?: continue
            for (file in files) {
                if (file.isDirectory && file.name != "." && file.name != "..") {
                    stack.push(file.path)
                }
            }
        }
        // Watching starts only after the whole tree has been collected.
        for (videoFileObserver in mObservers as ArrayList<VideoFileObserver>) {
            videoFileObserver.startWatching()
        }
    }

    override fun stopWatching() {
        if (mObservers == null) return
        for (videoFileObserver in mObservers!!) {
            videoFileObserver.stopWatching()
        }
        mObservers!!.clear()
        // Reset to null so that a later startWatching builds a new set.
        mObservers = null
    }

    internal inner class VideoFileObserver(var mPath: String, mask: Int) :
        FileObserver(mPath, mask) {
        override fun onEvent(
            event: Int,
            path: String?
        ) {
            // FileObserver reports a path relative to the watched folder; prefixing mPath makes it
            // full, e.g. "clip.mp4" in "/a/123" becomes "/a/123/clip.mp4".
            val newPath = "$mPath/$path"
            this@RecursiveVideoMessageObserver.onEvent(event, newPath)
        }
    }

    private fun startAutoSave(path: String?) {
        var file = File(path.toString())
        val directory = File("${context.filesDir}/recovery/savedMedia/")

        val name = file.name
        // key is the parent folder's name: "/a/123/clip.mp4" splits into ["", "a", "123",
        // "clip.mp4"], size 4, so index 2 gives "123".
        val key = path!!.split("/").toTypedArray()[path.split("/")
            .toTypedArray().size - 2]
        // A non-empty baseUri switches to resolving the file from a URI built on it; otherwise the
        // observed path itself is copied.
        if (baseUri != null && baseUri!!.isNotEmpty()) {
            try {
                // Resolve the file through its document URI under the granted tree.
                val uri = Uri.parse("$baseUri%2F${key}%2F${name}")
                file = File(getFileFromUri(context, uri).absolutePath)

                CoroutineScope(Dispatchers.IO).launch {
                    if (file != null) {
                        try {
                            // copyTo keeps the file name and, without overwrite, throws when that
                            // name already exists in the target folder; the exception is only
                            // printed.
                            file.copyTo(
                                File(directory, file.name)
                            )
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }

        } else {
            try {
                CoroutineScope(Dispatchers.IO).launch {
                    if (file != null) {
                        try {
                            file.copyTo(
                                File(directory, file.name)
                            )
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }
}
