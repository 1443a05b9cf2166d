/*
 * Supplies an activity's ViewModelStore lazily as a Function0. Every kind, including unknown
 * values, returns the same owner.viewModelStore, so kind has no effect on the result.
 */
package app.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(
    val owner: ComponentActivity, val kind: Int
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return when (kind) {
            0 -> owner.viewModelStore
            1 -> owner.viewModelStore
            2 -> owner.viewModelStore
            3 -> owner.viewModelStore
            4 -> owner.viewModelStore
            5 -> owner.viewModelStore
            6 -> owner.viewModelStore
            7 -> owner.viewModelStore
            8 -> owner.viewModelStore
            else -> owner.viewModelStore
        }
    }
}
