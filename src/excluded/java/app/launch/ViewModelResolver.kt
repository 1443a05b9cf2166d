package app.launch

import androidx.lifecycle.r0_2
import app.di.DependencyScope
import app.gallery.RecoverViewModel
import app.premium.PremiumStatusHolder
import app.recovery.HomeViewModel
import app.recovery.RecoveryViewModel
import app.utils.ViewBindings

/**
 * Resolves a view model for the owner supplied by [ownerProducer] in [scope]; [index] picks the class.
 */
internal class ViewModelResolver(
    private val ownerProducer: () -> r0_2,
    private val scope: DependencyScope,
    private val index: Int,
) : () -> Any {
    /**
     * Each call invokes ownerProducer afresh, so the owner is looked up on every invoke and never
     * cached. Any index outside 0..28 falls through to RecoveryViewModel.
     */
    override fun invoke(): Any = when (index) {
        // RecoveryViewModel (app.recovery) and RecoverViewModel (app.gallery) are different
        // classes that differ by one letter. Keep them apart when remapping indices.
        0 -> ViewBindings.resolveViewModel(ownerProducer(), RecoveryViewModel::class, null, null, scope)
        1 -> ViewBindings.resolveViewModel(ownerProducer(), RecoverViewModel::class, null, null, scope)
        // Index 2 is the only one that resolves PremiumStatusHolder.
        2 -> ViewBindings.resolveViewModel(ownerProducer(), PremiumStatusHolder::class, null, null, scope)
        3 -> ViewBindings.resolveViewModel(ownerProducer(), RecoveryViewModel::class, null, null, scope)
        4 -> ViewBindings.resolveViewModel(ownerProducer(), RecoveryViewModel::class, null, null, scope)
        // HomeViewModel is resolved for indices 5, 10 and 11 only. Every other index maps to
        // RecoveryViewModel or RecoverViewModel.
        5 -> ViewBindings.resolveViewModel(ownerProducer(), HomeViewModel::class, null, null, scope)
        6 -> ViewBindings.resolveViewModel(ownerProducer(), RecoveryViewModel::class, null, null, scope)
        7 -> ViewBindings.resolveViewModel(ownerProducer(), RecoverViewModel::class, null, null, scope)
        8 -> ViewBindings.resolveViewModel(ownerProducer(), RecoveryViewModel::class, null, null, scope)
        9 -> ViewBindings.resolveViewModel(ownerProducer(), RecoverViewModel::class, null, null, scope)
        10 -> ViewBindings.resolveViewModel(ownerProducer(), HomeViewModel::class, null, null, scope)
        11 -> ViewBindings.resolveViewModel(ownerProducer(), HomeViewModel::class, null, null, scope)
        12 -> ViewBindings.resolveViewModel(ownerProducer(), RecoveryViewModel::class, null, null, scope)
        13 -> ViewBindings.resolveViewModel(ownerProducer(), RecoverViewModel::class, null, null, scope)
        14 -> ViewBindings.resolveViewModel(ownerProducer(), RecoverViewModel::class, null, null, scope)
        15 -> ViewBindings.resolveViewModel(ownerProducer(), RecoveryViewModel::class, null, null, scope)
        16 -> ViewBindings.resolveViewModel(ownerProducer(), RecoverViewModel::class, null, null, scope)
        17 -> ViewBindings.resolveViewModel(ownerProducer(), RecoveryViewModel::class, null, null, scope)
        18 -> ViewBindings.resolveViewModel(ownerProducer(), RecoverViewModel::class, null, null, scope)
        19 -> ViewBindings.resolveViewModel(ownerProducer(), RecoveryViewModel::class, null, null, scope)
        20 -> ViewBindings.resolveViewModel(ownerProducer(), RecoverViewModel::class, null, null, scope)
        21 -> ViewBindings.resolveViewModel(ownerProducer(), RecoveryViewModel::class, null, null, scope)
        22 -> ViewBindings.resolveViewModel(ownerProducer(), RecoverViewModel::class, null, null, scope)
        23 -> ViewBindings.resolveViewModel(ownerProducer(), RecoveryViewModel::class, null, null, scope)
        24 -> ViewBindings.resolveViewModel(ownerProducer(), RecoverViewModel::class, null, null, scope)
        25 -> ViewBindings.resolveViewModel(ownerProducer(), RecoveryViewModel::class, null, null, scope)
        26 -> ViewBindings.resolveViewModel(ownerProducer(), RecoverViewModel::class, null, null, scope)
        27 -> ViewBindings.resolveViewModel(ownerProducer(), RecoveryViewModel::class, null, null, scope)
        28 -> ViewBindings.resolveViewModel(ownerProducer(), RecoverViewModel::class, null, null, scope)
        else -> ViewBindings.resolveViewModel(ownerProducer(), RecoveryViewModel::class, null, null, scope)
    }
}
