/*
 * Adapts AnimatedListBinding.inflate to the three-argument inflater type that returns
 * FragmentAllStickersBinding, so the object can be passed wherever that function type is expected.
 */
package app.emojis

import android.view.LayoutInflater
import android.view.ViewGroup
import app.bindings.AnimatedListBinding
import com.syneza.statussaver.databinding.FragmentAllStickersBinding

object AnimationBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentAllStickersBinding {
/**
 * The parent is forced non-null, so a call with a null ViewGroup throws NullPointerException.
 */
val bindingInflater = { p1: LayoutInflater, p2: ViewGroup?, p3: Boolean ->
    AnimatedListBinding.inflate(p1, p2!!, p3)
}
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean) = bindingInflater(p1, p2, p3)
}
