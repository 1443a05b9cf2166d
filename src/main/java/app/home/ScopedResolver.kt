/*
 * Lazily resolves a Koin view model from an owner's ViewModelStore within a given Koin scope, with
 * the integer kind choosing the class. Kinds 0 and 5 give RecoverViewModel. Kinds 2, 4 and 7 give
 * RecoveryViewModel. Kinds 3 and 6 give HomeViewModel. Kinds 1 and 8, and any other value, give
 * PremiumStatusHolder.
 */
package app.home

import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.gallery.RecoverViewModel
import app.premium.PremiumStatusHolder
import app.recovery.HomeViewModel
import app.recovery.RecoveryViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.scope.Scope
import org.koin.viewmodel.resolveViewModel

@OptIn(KoinInternalApi::class)
class ScopedResolver(
    val owner: ViewModelStoreOwner,
    val scope: Scope,
    val kind: Int
) : Function0<Any> {
    /**
     * No key, qualifier or parameters are passed, and the creation extras are empty. An instance
     * already held in the owner's store is returned when there is one; otherwise Koin creates one
     * in the given scope.
     */
    override fun invoke(): Any {
        return when (kind) {
            0 -> resolveViewModel(RecoverViewModel::class, owner.viewModelStore, null, CreationExtras.Empty, null, scope, null)
            1 -> resolveViewModel(PremiumStatusHolder::class, owner.viewModelStore, null, CreationExtras.Empty, null, scope, null)
            2 -> resolveViewModel(RecoveryViewModel::class, owner.viewModelStore, null, CreationExtras.Empty, null, scope, null)
            3 -> resolveViewModel(HomeViewModel::class, owner.viewModelStore, null, CreationExtras.Empty, null, scope, null)
            4 -> resolveViewModel(RecoveryViewModel::class, owner.viewModelStore, null, CreationExtras.Empty, null, scope, null)
            5 -> resolveViewModel(RecoverViewModel::class, owner.viewModelStore, null, CreationExtras.Empty, null, scope, null)
            6 -> resolveViewModel(HomeViewModel::class, owner.viewModelStore, null, CreationExtras.Empty, null, scope, null)
            7 -> resolveViewModel(RecoveryViewModel::class, owner.viewModelStore, null, CreationExtras.Empty, null, scope, null)
            8 -> resolveViewModel(PremiumStatusHolder::class, owner.viewModelStore, null, CreationExtras.Empty, null, scope, null)
            else -> resolveViewModel(PremiumStatusHolder::class, owner.viewModelStore, null, CreationExtras.Empty, null, scope, null)
        }
    }
}
