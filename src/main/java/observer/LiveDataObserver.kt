package observer

import androidx.lifecycle.Observer

/** Hands each LiveData value to [callback]; [id] only tells the shared observer shapes apart. */
class LiveDataObserver(private val callback: (Any?) -> Any?, private val id: Byte = 0) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        callback(value)
    }
}
