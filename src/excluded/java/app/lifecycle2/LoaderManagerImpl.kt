/*
 * Holds an optional lifecycle owner for a LoaderManager and, on construction, makes sure a
 * LoaderViewModel exists in the given ViewModelStore. toString builds a debug label from this
 * instance's identity hash and the owner's short class name and identity hash.
 */
package app.lifecycle2

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras

public class LoaderManagerImpl(lifecycleOwner: LifecycleOwner?, viewModelStore: ViewModelStore) : LoaderManager() {
    public final val lifecycleOwner: LifecycleOwner? = lifecycleOwner

    init {
        // Obtains the loader view model so that it exists in the store; the instance is not kept here.
        ViewModelProvider(viewModelStore, LoaderViewModel.factory, CreationExtras.Empty).get(LoaderViewModel::class)
    }

    override fun toString(): String {
        var simpleName: String
        // The initial capacity is 128 chars, and the builder grows if the label turns out longer.
        val sb: StringBuilder = StringBuilder(128 as Int)
        sb.append("LoaderManager{")
        sb.append(Integer.toHexString(System.identityHashCode(this@LoaderManagerImpl)))
        sb.append(" in ")
        val owner: LifecycleOwner? = this@LoaderManagerImpl.lifecycleOwner
        if (owner == null) {
            sb.append("null")
        } else {
            simpleName = owner::class.java.simpleName
            // Anonymous classes have an empty simple name, so the full class name is used and cut
            // after its last dot, e.g. "a.b.Main$1" becomes "Main$1"; with no dot (end is -1) or a
            // dot at index 0 the whole name is kept.
            if (simpleName.length <= 0) {
                simpleName = owner::class.java.name
                val end: Int = simpleName.lastIndexOf('.')
                if (end > 0) {
                    simpleName = simpleName.substring(end as Int + 1)
                }
            }
            sb.append(simpleName)
            sb.append('{')
            sb.append(Integer.toHexString(System.identityHashCode(owner)))
        }
        // A typical result reads LoaderManager{1a2b in MainActivity{3c4d}}.
        sb.append("}}")
        return sb.toString()
    }
}
