/*
 * Supplies a deferred value for a progress fragment, chosen by type. Type 0 gives the destination
 * args bundle and type 1 the destination id. Any other type gives a CacheConstants view model from
 * the fragment's own store, built with CacheConstants.factory and the fragment's default creation
 * extras.
 */
package app.dynamicfeature.progress

import androidx.navigation.dynamicfeatures.fragment.ui.AbstractProgressFragment
import app.utils.KClassNames
import app.viewmodel.ViewModelResolver

class FragmentLazyValue(
    val fragment: AbstractProgressFragment,
    val type: Int
) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (type) {
            0 -> fragment.requireArguments().getBundle("dfn:destinationArgs")
            // Bundle.getInt returns 0 when the key is absent.
            1 -> fragment.requireArguments().getInt("dfn:destinationId")
            else -> {
                val viewModelStore = fragment.viewModelStore
                val factory = CacheConstants.factory
                val creationExtras = fragment.defaultViewModelCreationExtras
                val provider = ViewModelResolver(viewModelStore, factory, creationExtras)
                val modelClass = CacheConstants::class
                val canonicalName = KClassNames.canonicalName(modelClass)
                    ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                // The key is the canonical class name behind the default-key prefix; a class
                // without a canonical name is rejected just above.
                val key = "androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName"
                provider.getViewModel(key, modelClass) as CacheConstants
            }
        }
    }
}
