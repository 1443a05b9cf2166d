package app.home

import androidx.lifecycle.ViewModelStoreOwner
import app.di.ResolutionScope
import app.gallery.RecoverViewModel
import app.premium.PremiumStatusHolder
import app.recovery.HomeViewModel
import app.recovery.RecoveryViewModel
import app.utils.CommonUtils

/**
 * The kind picks which class is resolved from owner in scope. Several kinds resolve the same
 * class, and every kind of 9 or more resolves PremiumStatusHolder.
 */
class ScopedResolver(
    val owner: ViewModelStoreOwner,
    val scope: ResolutionScope,
    val kind: Int
) : Function0<Any> {
    override fun invoke(): Any {
        return when (kind) {
            0 -> CommonUtils.resolveInstance(owner, RecoverViewModel::class, null, null, scope)
            1 -> CommonUtils.resolveInstance(owner, PremiumStatusHolder::class, null, null, scope)
            2 -> CommonUtils.resolveInstance(owner, RecoveryViewModel::class, null, null, scope)
            3 -> CommonUtils.resolveInstance(owner, HomeViewModel::class, null, null, scope)
            4 -> CommonUtils.resolveInstance(owner, RecoveryViewModel::class, null, null, scope)
            5 -> CommonUtils.resolveInstance(owner, RecoverViewModel::class, null, null, scope)
            6 -> CommonUtils.resolveInstance(owner, HomeViewModel::class, null, null, scope)
            7 -> CommonUtils.resolveInstance(owner, RecoveryViewModel::class, null, null, scope)
            8 -> CommonUtils.resolveInstance(owner, PremiumStatusHolder::class, null, null, scope)
            else -> CommonUtils.resolveInstance(owner, PremiumStatusHolder::class, null, null, scope)
        }
    }
}
