/*
 * Maps an integer index to one of four view model classes and resolves it through Koin in the
 * given scope, against the ViewModelStore of the owner returned by ownerProducer. The producer is
 * called on every invoke, so the owner is fetched when the model is needed, not when the resolver
 * is built. Because lookup goes through that store, two indices naming the same class on the same
 * owner give the same instance.
 */
package app.launch

import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.gallery.RecoverViewModel
import app.premium.PremiumStatusHolder
import app.recovery.HomeViewModel
import app.recovery.RecoveryViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.scope.Scope
import org.koin.viewmodel.resolveViewModel

/**
 * Resolves a view model for the owner supplied by [ownerProducer] in [scope]; [index] picks the class.
 */
@OptIn(KoinInternalApi::class)
internal class ViewModelResolver(
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val scope: Scope,
    private val index: Int,
) : () -> Any {
    /**
     * The result is typed Any, so callers cast it to the class their index names.
     */
    override fun invoke(): Any = when (index) {
        // No key, qualifier or parameters and empty creation extras are passed, so Koin selects
        // the definition by class alone.
        0 -> resolveViewModel(RecoveryViewModel::class, ownerProducer().viewModelStore, null, CreationExtras.Empty, null, scope, null)
        1 -> resolveViewModel(RecoverViewModel::class, ownerProducer().viewModelStore, null, CreationExtras.Empty, null, scope, null)
        // Index 2 is the only one that resolves PremiumStatusHolder.
        2 -> resolveViewModel(PremiumStatusHolder::class, ownerProducer().viewModelStore, null, CreationExtras.Empty, null, scope, null)
        3 -> resolveViewModel(RecoveryViewModel::class, ownerProducer().viewModelStore, null, CreationExtras.Empty, null, scope, null)
        4 -> resolveViewModel(RecoveryViewModel::class, ownerProducer().viewModelStore, null, CreationExtras.Empty, null, scope, null)
        // HomeViewModel is resolved for indices 5, 10 and 11 only.
        5 -> resolveViewModel(HomeViewModel::class, ownerProducer().viewModelStore, null, CreationExtras.Empty, null, scope, null)
        6 -> resolveViewModel(RecoveryViewModel::class, ownerProducer().viewModelStore, null, CreationExtras.Empty, null, scope, null)
        7 -> resolveViewModel(RecoverViewModel::class, ownerProducer().viewModelStore, null, CreationExtras.Empty, null, scope, null)
        8 -> resolveViewModel(RecoveryViewModel::class, ownerProducer().viewModelStore, null, CreationExtras.Empty, null, scope, null)
        9 -> resolveViewModel(RecoverViewModel::class, ownerProducer().viewModelStore, null, CreationExtras.Empty, null, scope, null)
        10 -> resolveViewModel(HomeViewModel::class, ownerProducer().viewModelStore, null, CreationExtras.Empty, null, scope, null)
        11 -> resolveViewModel(HomeViewModel::class, ownerProducer().viewModelStore, null, CreationExtras.Empty, null, scope, null)
        12 -> resolveViewModel(RecoveryViewModel::class, ownerProducer().viewModelStore, null, CreationExtras.Empty, null, scope, null)
        // Below 15, RecoverViewModel comes from 1, 7, 9, 13 and 14, and RecoveryViewModel from 0,
        // 3, 4, 6, 8 and 12.
        13 -> resolveViewModel(RecoverViewModel::class, ownerProducer().viewModelStore, null, CreationExtras.Empty, null, scope, null)
        14 -> resolveViewModel(RecoverViewModel::class, ownerProducer().viewModelStore, null, CreationExtras.Empty, null, scope, null)
        // From 15 to 28 the classes alternate: odd indices give RecoveryViewModel and even ones
        // RecoverViewModel, so 20 gives RecoverViewModel and 21 RecoveryViewModel.
        15 -> resolveViewModel(RecoveryViewModel::class, ownerProducer().viewModelStore, null, CreationExtras.Empty, null, scope, null)
        16 -> resolveViewModel(RecoverViewModel::class, ownerProducer().viewModelStore, null, CreationExtras.Empty, null, scope, null)
        17 -> resolveViewModel(RecoveryViewModel::class, ownerProducer().viewModelStore, null, CreationExtras.Empty, null, scope, null)
        18 -> resolveViewModel(RecoverViewModel::class, ownerProducer().viewModelStore, null, CreationExtras.Empty, null, scope, null)
        19 -> resolveViewModel(RecoveryViewModel::class, ownerProducer().viewModelStore, null, CreationExtras.Empty, null, scope, null)
        20 -> resolveViewModel(RecoverViewModel::class, ownerProducer().viewModelStore, null, CreationExtras.Empty, null, scope, null)
        21 -> resolveViewModel(RecoveryViewModel::class, ownerProducer().viewModelStore, null, CreationExtras.Empty, null, scope, null)
        22 -> resolveViewModel(RecoverViewModel::class, ownerProducer().viewModelStore, null, CreationExtras.Empty, null, scope, null)
        23 -> resolveViewModel(RecoveryViewModel::class, ownerProducer().viewModelStore, null, CreationExtras.Empty, null, scope, null)
        24 -> resolveViewModel(RecoverViewModel::class, ownerProducer().viewModelStore, null, CreationExtras.Empty, null, scope, null)
        25 -> resolveViewModel(RecoveryViewModel::class, ownerProducer().viewModelStore, null, CreationExtras.Empty, null, scope, null)
        26 -> resolveViewModel(RecoverViewModel::class, ownerProducer().viewModelStore, null, CreationExtras.Empty, null, scope, null)
        27 -> resolveViewModel(RecoveryViewModel::class, ownerProducer().viewModelStore, null, CreationExtras.Empty, null, scope, null)
        // Every index above 28 or below 0 falls through to RecoveryViewModel, so an out-of-range
        // index still returns a model instead of failing.
        28 -> resolveViewModel(RecoverViewModel::class, ownerProducer().viewModelStore, null, CreationExtras.Empty, null, scope, null)
        else -> resolveViewModel(RecoveryViewModel::class, ownerProducer().viewModelStore, null, CreationExtras.Empty, null, scope, null)
    }
}
