/*
 * Builds view models from type alone: 0 gives CacheConstants, 1 gives a0_2(true), 2 gives
 * RetainedViewModel, and anything else gives HomeActionHandler. modelClass is never consulted, so
 * callers must pair each type with the class they ask for.
 */
package app.dynamicfeature.progress

import androidx.fragment.app.a0_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.home.HomeActionHandler
import app.lifecycle2.RetainedViewModel

class ViewModelFactory(val type: Int) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when (type) {
            0 -> {
                CacheConstants() as T
            }

            1 -> {
                a0_2(true) as T
            }

            2 -> {
                RetainedViewModel() as T
            }

            else -> {
                HomeActionHandler() as T
            }
        }
    }
}
