/*
 * Walks the recovery tree from rootPath with an explicit stack, adding one RecoveryEventObserver
 * per directory to the given list. On the main thread it then hands that list to
 * WatcherAddCoroutine.
 */
package app.status2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.util.Stack

suspend fun RecoveryObserver.scanRecoveryDirsJob(observers: ArrayList<RecoveryEventObserver>) {
    val weight = mutableListOf<RecoveryEventObserver>()
    // The observer's own field gets a new empty list; the directory observers go into the
    // parameter list instead.
    this.observers = weight

    val progress = Stack<String>().apply { push(rootPath) }
    while (!progress.isEmpty()) {
        val notify = progress.pop()
        val throttle = RecoveryEventObserver(this, notify, eventMask)
        observers.add(throttle)
        // Null for unreadable paths: the observer stays in the list but has no children.
        val remove = File(notify).listFiles() ?: continue
        for (reset in remove) {
            if (reset.isDirectory() && reset.name != "." && reset.name != "..") {
                progress.push(reset.path)
            }
        }
    }
    withContext(Dispatchers.Main) {
        WatcherAddCoroutine(this@scanRecoveryDirsJob, observers, null).invokeSuspend(Unit)
    }
}
