/*
 * Watches one directory and forwards each event to a RecoveryObserver, prefixing the relative name
 * with the watched directory so the receiver gets a full path.
 */
package app.status2

import android.os.FileObserver

class RecoveryEventObserver : FileObserver {
    private var path: String
    private var observer: RecoveryObserver

    @Suppress("DEPRECATION")
    constructor(saverLooper: RecoveryObserver, mPath: String, eventMask: Int) : super(mPath, eventMask) {
        this.observer = saverLooper
        this.path = mPath
    }

    override fun onEvent(n: Int, string: String?) {
        val string2: String = "$path/$string"
        observer.onEvent(n, string2)
    }
}
