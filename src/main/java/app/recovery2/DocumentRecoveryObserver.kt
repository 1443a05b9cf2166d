/*
 * Watches a directory tree by giving each directory its own FileEventForwarder, which reports full
 * paths back through BaseRecoveryObserver's filter into handleEvent. A file moved in is copied
 * into savedMedia/<type>, sometimes after its path is mapped through a content URI built from
 * uriBase. A deleted file triggers restoreSavedFile. startWatching scans on an IO coroutine and
 * registers on the main thread, and a generation counter discards a scan that finishes after a
 * later stopWatching.
 */
package app.recovery2

import app.utils.FileUtils
import android.content.Context
import android.net.Uri
import app.utils.ViewBindings
import java.io.File
import java.util.Stack
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class DocumentRecoveryObserver(
    private val context5: Context,
    val rootPath: String,
    private val uriBase: String?,
    val type: String
) : BaseRecoveryObserver(rootPath, context5) {
    /**
     * Guarded by synchronizing on this list, whose monitor also protects watchGeneration.
     */
    val observers = mutableListOf<FileEventForwarder>()

    val eventMask: Int = ALL_EVENTS

    /**
     * Raised by every stopWatching, so a scan started under an older value is discarded.
     */
    private var watchGeneration = 0

    // Override the handleEvent function
    override fun handleEvent(event: Int, path: String?) {
        when (event) {
            MOVED_TO -> {
                try {

                    val file = File(path.toString())
                    var dest = file
                    var displayName = file.name
                    val pathSegments = path!!.split("/")
                    // For /root/sub/x.pdf the segments are empty, root, sub and x.pdf, so this
                    // gives sub; a null path has already thrown at the !! and lands in the catch.
                    val parentDirectoryName = pathSegments.get(pathSegments.size - 2)
                    val destinationDir =
                        File((context5.filesDir.toString() + "/recovery/" + "savedMedia/" + type))
                    val builder = StringBuilder()
                    if (uriBase != null) {
                        if (uriBase.isNotEmpty()) {

                            // Builds uriBase%2Fsub%2Fx.pdf, with %2F as the encoded slash, and
                            // resolvePath turns it into a local file.
                            val uri = Uri.parse(
                                builder.append(uriBase).append("%2F")
                                    .append(parentDirectoryName).append("%2F")
                                    .append(displayName).toString()
                            )
                            dest = File(ViewBindings.resolvePath(context5, uri).absolutePath)
                        }
                    }
                    // The copy is not awaited, and failures inside the coroutine are not caught by
                    // the surrounding try.
                    CoroutineScope(Dispatchers.IO).launch {
                        FileUtils.copyFile(dest, File(destinationDir, dest.name))
                    }


                } catch (h: Exception) {
                    h.printStackTrace()
                }
            }

            DELETE -> {
                restoreSavedFile(File(path.toString()).name, type)
            }
            else -> {}
        }
    }

    // Override the startWatching function
    override fun startWatching() {
        // Snapshot taken under the lock; super.startWatching is never called, so only the
        // per-directory forwarders watch anything.
        val generation = synchronized(observers) { watchGeneration }
        CoroutineScope(Dispatchers.IO).launch {

            val newObservers = mutableListOf<FileEventForwarder>()
            // Iterative walk with a stack; directories created after this scan get no forwarder
            // until watching restarts.
            val directoriesToWatch = Stack<String>()
            directoriesToWatch.push(rootPath)
            while (directoriesToWatch.isNotEmpty()) {
                val directoryToWatch = directoriesToWatch.pop()
                val observer = FileEventForwarder(this@DocumentRecoveryObserver, directoryToWatch, eventMask)
                newObservers.add(observer)
                val subdirectories = File(directoryToWatch).listFiles()
                subdirectories?.forEach { file ->
                    if (file.isDirectory && file.name != "." && file.name != "..") {
                        directoriesToWatch.push(file.path)
                    }
                }
            }

            withContext(Dispatchers.Main) {
                synchronized(observers) {
                    // A stopWatching since the snapshot changed the counter, so these forwarders
                    // are dropped without starting; calling startWatching twice with no stop
                    // between adds a second set for the same directories.
                    if (generation == watchGeneration) {
                        observers.addAll(newObservers)
                        newObservers.forEach { observer ->
                            observer.startWatching()
                        }
                    }
                }
            }
        }
    }

    // Override the stopWatching function
    override fun stopWatching() {
        synchronized(observers) {
            watchGeneration++
            for (observer in observers.toList()) {
                try {
                    // One failing stop does not keep the rest from being stopped.
                    observer.stopWatching()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            observers.clear()
        }
    }

}
