/*
 * Scrolls the binding's top list back to its first position on click. Both kinds run the same
 * code, and errors are printed rather than rethrown.
 */
package mediaactions

import android.view.View
import com.syneza.statussaver.databinding.FragmentMediaBinding

class ScrollToTopClickListener(
    private val kind: Int,
    private val binding: FragmentMediaBinding,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                try {
                    // The jump is immediate rather than animated.
                    binding.recyclerViewTop.scrollToPosition(0)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            else -> {
                try {
                    binding.recyclerViewTop.scrollToPosition(0)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
