/*
 * Lazily supplies the fragment itself (mode 2), its default view-model creation extras (mode 24),
 * or, for any other mode, its host activity.
 */
package app.launch

import androidx.fragment.app.Fragment

class FragmentActivityLambda(
    private val fragment: Fragment,
    private val mode: Int
) : () -> Any {

    override fun invoke(): Any {
        return when (mode) {
            2 -> fragment
            24 -> fragment.defaultViewModelCreationExtras
            else -> fragment.requireActivity()
        }
    }
}
