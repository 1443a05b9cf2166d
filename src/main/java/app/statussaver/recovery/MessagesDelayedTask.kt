/*
 * Runnable posted against MessagesFragment: mode 0 stops the swipe-refresh spinner, as in the
 * one-second delayed post on refresh, and any other mode redraws the whole adapter.
 */
package app.statussaver.recovery

import com.syneza.statussaver.ui.fragments.recovery.MessagesFragment

class MessagesDelayedTask(private val fragment: MessagesFragment, private val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            0 -> fragment.binding?.swipeRefresh?.isRefreshing = false
            else -> fragment.recoveryAdapter!!.notifyDataSetChanged()
        }
    }
}
