/*
 * Runs a stored callback on click; for any type other than 0 it then also sends event 3 to the
 * registry's listener, if one is set.
 */
package app.dynamicfeature.progress

import android.view.View
import app.splitinstall.ListenerRegistry

class ClickInvokeListener(
    val callback: Function0<Any?>,
    val type: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                callback.invoke()
            }

            else -> {
                callback.invoke()
                ListenerRegistry.listener?.onEvent(3)
            }
        }
    }
}
