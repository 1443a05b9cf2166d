/*
 * Watches a directory tree and copies files moved into it to the app's recovery/savedMedia folder.
 * startWatching gives every directory its own SingleFileObserver, which turns relative event paths
 * into full ones and hands them to the outer onEvent. onEventCreated passes deleted file names to
 * deleteFile and sends moved-in files to startAutoSave.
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

class DocumentObserver(
    var context: Context,
    var mPath: String,
    var baseUri: String?=null,
    var mMask: Int = FileObserver.ALL_EVENTS
) : BaseFileObserver(mPath, context) {

    private var mObservers: ArrayList<SingleFileObserver>? = null



    /**
     * Needs a non-null path with at least one slash: "/a/Media/x.jpg" gives parentDirName "Media".
     * Copies run on Dispatchers.IO, off the observer thread.
     */
    private fun startAutoSave(path: String?){
        Log.e("documentObserver", "startAutoSave: $path")

        val srcFile= File(path.toString())
        val filename= srcFile.name
        val arr=path!!.split("/").toTypedArray()
        val parentDirName=arr[arr.size-2]
        val folderDir = File("${context.filesDir}" + "/recovery/savedMedia/")
        // A non-empty baseUri switches the source to a URI: "%2F" is a percent-encoded slash, so
        // parent "Media" and file "x.jpg" add "%2FMedia%2Fx.jpg" to baseUri before it is resolved
        // to a File.
        if ((baseUri?.length ?: 0) >0){
            try {
                val treeUri= baseUri+"%2F"+ parentDirName +"%2F"+filename
                val uri= Uri.parse(treeUri)
                val fileName=FolderObserver.uriPathHelper(context,uri)
                val appDirFile=File(fileName!!.absolutePath)

                Log.e("startAutoSave", "srcFile-> ${appDirFile.path} destFile-> ${folderDir}")
                CoroutineScope(Dispatchers.IO).launch {
                    // Copy into the recovery folder off the main thread
                    try {
                        // copyTo creates missing parent folders but throws if a file of the same
                        // name already exists there, and that error is only printed.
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
     * Repeat calls do nothing until stopWatching. Directories are walked depth-first with a stack;
     * each popped path gets an observer, and all of them start only once the whole tree is
     * collected.
     */
    override fun startWatching() {
        if (mObservers != null) return
        mObservers = ArrayList()
        Log.e("documentObserver", "startAutoSave" )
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

    /**
     * Nulling the list lets a later startWatching rebuild it from the current tree.
     */
    override fun stopWatching() {
        if (mObservers == null) return
        for (observer in mObservers!!) observer.stopWatching()
        (mObservers as ArrayList<SingleFileObserver>).clear()
        mObservers = null
    }

    /**
     * Prefixing mPath turns FileObserver's relative names into the full paths that startAutoSave
     * splits.
     */
    inner class SingleFileObserver(var mPath: String, mask: Int) :
        FileObserver(mPath, mask) {
        override fun onEvent(event: Int, path: String?) {
            val newPath = "$mPath/$path"
            this@DocumentObserver.onEvent(event, newPath)
        }
    }

}
