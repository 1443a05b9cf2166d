/*
 * Single-argument callback whose mode chooses between consuming a one-shot event and switching to
 * the status page.
 */
package app.launch

import app.status.ConsumableEvent
import com.syneza.statussaver.R
import com.syneza.statussaver.ui.fragments.auth.HomeFragment

class HomePageLambda(
    private val fragment: HomeFragment,
    private val mode: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                val event = p1 as ConsumableEvent
                // Only the first call for an event marks it handled and clears the recover
                // preference, so repeated deliveries do nothing.
                val content: Boolean? = if (event.hasBeenHandled) {
                    null
                } else {
                    event.hasBeenHandled = true
                    true
                }
                if (content != null && content) {
                    fragment.preferences.putBoolean("recover", false)
                }
            }

            else -> {
                // Any non-zero mode expects a Boolean. True selects the status tab and page 1, but
                // only while the binding exists.
                if (p1 as Boolean) {
                    fragment.binding?.apply {
                        bottomNav.selectedItemId = R.id.statusFragment
                        viewPager.setCurrentItem(1)
                    }
                }
            }
        }
    }
}
