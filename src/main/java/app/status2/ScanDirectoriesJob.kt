/*
 * Walks the tree under the manager's path depth-first with an explicit stack. It creates one
 * SubdirEventObserver per directory, the root included, and collects them in a freshly assigned
 * observers list.
 */
package app.status2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.util.Stack

suspend fun WatcherManager.scanDirectoriesJob() {
    val weight = mutableListOf<SubdirEventObserver>()
    this.observers = weight

    val progress = Stack<String>().apply { push(path) }
    while (!progress.isEmpty()) {
        val notify = progress.pop()
        val throttle = SubdirEventObserver(this, notify, eventMask)
        observers.add(throttle)
        // An unreadable path or a non-directory returns null. Its observer is still kept, but
        // nothing is pushed.
        val remove = File(notify).listFiles() ?: continue
        for (reset in remove) {
            // Only subdirectories are pushed, so plain files never get their own observer.
            if (reset.isDirectory() && reset.name != "." && reset.name != "..") {
                progress.push(reset.path)
            }
        }
    }
    // The observers start on the main thread only after the walk finishes.
    withContext(Dispatchers.Main) {
        observers.forEach { it.startWatching() }
    }
}
