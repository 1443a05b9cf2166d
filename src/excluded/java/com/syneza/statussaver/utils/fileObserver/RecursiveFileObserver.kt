/*
 * Keeps a set of FileObservers, one for each directory under mPath, and saves copies of incoming
 * files. Events from each directory are rebuilt into full paths and routed back through the outer
 * onEvent. A DELETE hands the bare file name to deleteFile, while a MOVED_TO copies the file into
 * filesDir/recovery/savedMedia, either directly or through a URI built from baseUri.
 */
package com.syneza.statussaver.utils.fileObserver

import android.content.Context
import android.net.Uri
import android.os.FileObserver
import android.util.Log

import java.io.File
import java.util.Stack

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * A File Observer that observes file creation and deletion events
 * and does stuff recursively to the files made and deleted in
 * subfolders since the native one doesn't do that.
 */
class RecursiveFileObserver(
    var context: Context,
    var mPath: String,
    var baseUri: String?=null,
    var mMask: Int = FileObserver.ALL_EVENTS
) : BaseFileObserver(mPath, context) {

    private var mObservers: ArrayList<SingleFileObserver>? = null



    /**
     * parentDirName is the second-to-last path segment: "/s/Media/y.mp4" splits to ["", "s",
     * "Media", "y.mp4"], giving "Media".
     */
    private fun startAutoSave(path: String?){

        val srcFile= File(path.toString())
        val filename= srcFile.name
        val arr=path!!.split("/").toTypedArray()
        val parentDirName=arr[arr.size-2]
        val folderDir = File("${context.filesDir}" + "/recovery/savedMedia/")
        // When baseUri is non-empty, the copy source comes from FolderObserver.uriPathHelper
        // applied to baseUri plus the "%2F"-joined parent and file names; a null result throws at
        // !! and is caught below.
        if ((baseUri?.length ?: 0) >0){
            try {
                val treeUri= baseUri+"%2F"+ parentDirName +"%2F"+filename
                val uri= Uri.parse(treeUri)
                val fileName=FolderObserver.uriPathHelper(context,uri)
                val appDirFile=File(fileName!!.absolutePath)
                // The copy runs later on an IO thread, so failures inside it, such as an existing
                // target name, are printed there and never reach the outer try.
                CoroutineScope(Dispatchers.IO).launch {
                    // Copy into the recovery folder off the main thread
                    try {
                        appDirFile.copyTo(File(folderDir,appDirFile.name))
                    }catch (e:java.lang.Exception){
                        e.printStackTrace()
                    }
                }
            }catch (e:java.lang.Exception){
                e.printStackTrace()
            }
        }else{
            try {
                CoroutineScope(Dispatchers.IO).launch {
                    // Copy into the recovery folder off the main thread
                    try {
                        srcFile.copyTo(File(folderDir,srcFile.name))
                    }catch (e:java.lang.Exception){
                        e.printStackTrace()
                    }
                }
            }catch (e:java.lang.Exception){
                e.printStackTrace()
            }
        }
    }
    override fun onEventCreated(event: Int, path: String?) {
        // Only exact DELETE and MOVED_TO values are handled; other events, including ones with
        // extra flag bits set, do nothing.
        when (event) {
            FileObserver.DELETE -> {
                val file = File(path.toString())
                Log.i("RecursiveFileObserver", "DELETE: $path")
                deleteFile(file.name)
            }
            FileObserver.MOVED_TO->{
                startAutoSave(path)
            }
        }
    }

    /**
     * Builds the whole list before starting any observer. Paths are popped from a stack, each gets
     * an observer even if listFiles returns null, and child directories are pushed for later.
     */
    override fun startWatching() {
        if (mObservers != null) return
        mObservers = ArrayList()
        val stack = Stack<String>()
        stack.push(mPath)
        while (!stack.isEmpty()) {
            val parent = stack.pop()
            mObservers!!.add(SingleFileObserver(parent, mMask))
            val path = File(parent)
            val files = path.listFiles() ?: continue
            for (i in files) {
                if (i.isDirectory && i.name != "." && i.name != "..") {
                    stack.push(i.path)
                }
            }
        }
        for (observer in mObservers!!) observer.startWatching()
    }

    override fun stopWatching() {
        if (mObservers == null) return
        for (observer in mObservers!!) observer.stopWatching()
        (mObservers as ArrayList<SingleFileObserver>).clear()
        mObservers = null
    }

    inner class SingleFileObserver(var mPath: String, mask: Int) :
        FileObserver(mPath, mask) {
        override fun onEvent(event: Int, path: String?) {
            val newPath = "$mPath/$path"
            this@RecursiveFileObserver.onEvent(event, newPath)
        }
    }

}
