/*
 * Forwards every event from one directory to its MediaRecoveryObserver, joined as directory/name.
 */
package app.recovery2

import android.os.FileObserver

class RecoveryEventForwarder(
    val owner: MediaRecoveryObserver,
    val path: String,
    mask: Int
) : FileObserver(path, mask) {
    override fun onEvent(event: Int, name: String?) {
        val fullPath = "$path/$name"
        owner.onEvent(event, fullPath)
    }
}
