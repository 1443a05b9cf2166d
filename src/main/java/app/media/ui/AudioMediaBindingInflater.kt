/*
 * Wraps FragmentMediaBinding.inflate as a three-argument function value, so it can be passed
 * wherever a (LayoutInflater, ViewGroup?, Boolean) to binding factory is expected.
 */
package app.media.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.syneza.statussaver.databinding.FragmentMediaBinding

class AudioMediaBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentMediaBinding> {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentMediaBinding {
        return FragmentMediaBinding.inflate(inflater, parent, attachToParent)
    }
}
