/*
 * A no-argument action bound to a progress fragment: type 0 calls its b(), and any other type
 * calls navigateBack on the nav controller found for the fragment.
 */
package app.dynamicfeature.progress

import androidx.navigation.dynamicfeatures.fragment.ui.DefaultProgressFragment
import androidx.navigation.fragment.NavHostFragment

class ProgressFragmentAction(
    val fragment: DefaultProgressFragment,
    val type: Int
) : Function0<Unit> {

    override operator fun invoke() {
        when (type) {
            0 -> {
                fragment.b()
            }

            else -> {
                NavHostFragment.findNavController(fragment).navigateBack()
            }
        }
    }
}
