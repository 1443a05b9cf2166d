/*
 * Wraps FragmentAllStickersBinding.inflate as a three-argument function object, and the lambda
 * asserts that the parent is non-null, so a null parent throws.
 */
package app.emojis

import android.view.LayoutInflater
import android.view.ViewGroup
import com.syneza.statussaver.databinding.FragmentAllStickersBinding

internal object AllStickersBindingInflater :
    Function3<LayoutInflater, ViewGroup?, Boolean, FragmentAllStickersBinding> by { p1: LayoutInflater, p2: ViewGroup?, p3: Boolean ->
        FragmentAllStickersBinding.inflate(p1, p2!!, p3)
    } {
    val BINDING_INFLATER get() = this
}
