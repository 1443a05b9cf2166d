/*
 * Watches one directory and forwards each event to its WatcherManager with the name prefixed by
 * the watched directory, so a single manager receives full paths for the whole tree.
 */
package app.status2

import android.os.FileObserver

class SubdirEventObserver : FileObserver {
    private var path: String
    private var observer: WatcherManager

    @Suppress("DEPRECATION")
    constructor(saverLooper: WatcherManager, mPath: String, eventMask: Int) : super(mPath, eventMask) {
        this.observer = saverLooper
        this.path = mPath
    }

    override fun onEvent(n: Int, string: String?) {
        val string2: String = "$path/$string"
        observer.onEvent(n, string2)
    }
}
