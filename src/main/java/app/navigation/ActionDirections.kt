package app.navigation

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment

/** A navigation action of the nav graph, without arguments. */
class ActionDirections(override val actionId: Int) : NavDirections {
    override val arguments: Bundle
        get() = Bundle()
}

/** Follows [directions] with this fragment's NavController. */
fun Fragment.navigate(directions: NavDirections) {
    NavHostFragment.findNavController(this).navigate(directions)
}
