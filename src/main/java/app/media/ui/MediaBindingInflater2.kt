/*
 * A function object that inflates the media fragment's view binding, usable wherever an (inflater,
 * parent, attach) binding factory is expected.
 */
package app.media.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.syneza.statussaver.databinding.FragmentMediaBinding

object MediaBindingInflater2: (LayoutInflater, ViewGroup?, Boolean) -> FragmentMediaBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ) = FragmentMediaBinding.inflate(inflater, parent, attachToParent)
}
