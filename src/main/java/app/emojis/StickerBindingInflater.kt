/*
 * Holds a lambda that inflates FragmentStickersBinding; unlike AnimationBindingInflater, it
 * accepts a null parent.
 */
package app.emojis

import android.view.LayoutInflater
import android.view.ViewGroup
import com.syneza.statussaver.databinding.FragmentStickersBinding

object StickerBindingInflater {
val bindingInflater = { p1: LayoutInflater, p2: ViewGroup?, p3: Boolean ->
    FragmentStickersBinding.inflate(p1, p2, p3)
}
}
