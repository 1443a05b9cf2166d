/*
 * Supplies the fragment's host activity on demand as a zero-argument function; requireActivity
 * throws IllegalStateException when the fragment is not attached.
 */
package app.media.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

// Fragment.requireActivity()
class FragmentActivityProvider(
    private val fragment: Fragment, private val index: Int
) : Function0<FragmentActivity> {

    override fun invoke(): FragmentActivity {
        return fragment.requireActivity()
    }
}
